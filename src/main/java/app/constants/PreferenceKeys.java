package app.constants;

/**
 * Preference key names. The returned string is the stored key, so renaming a getter is harmless.
 * Changing a string makes values saved under the old key unreachable.
 */
public final class PreferenceKeys {

    public final String getACCESS_TOKEN_STORED() {
        return "access_token_stored_new";
    }

    public final String getWELCOME() {
        return "welcome";
    }

    public final String getON_BOARDING() {
        // The suffix is part of the key. Changing it means flags saved under the previous string
        // are no longer found, so the flag reads as unset.
        return "on_boarding_new5";
    }

    public final String getREGULATION_READED_NEW() {
        return "regulation_readed_new2";
    }

    public final String getSETTINGS_ANIMATIONS() {
        return "SETTINGS_ANIMATIONS";
    }

    public final String getSETTINGS_BOTTOM_NAVIGATION() {
        return "SETTINGS_BOTTOM_NAVIGATION";
    }

    public final String getSETTINGS_SOUNDS() {
        return "SETTINGS_SOUNDS";
    }

    public final String getALERT_GIFT_SHOWED() {
        return "alert_gift_showed";
    }

    public final String getCHANGE_TEAM_ONE_SHOT_ENABLED() {
        return "change_team_one_shot";
    }

    public final String getDEEPLINK_BRING_A_FRIEND() {
        return "DEEPLINK_BRING_A_FRIEND";
    }

    public final String getBIOMETRIC_ENABLED() {
        return "BIOMETRIC_ENABLED";
    }

    public final String getPUSH_NOTIFICATION_ENABLED() {
        return "PUSH_NOTIFICATION_ENABLED";
    }

    //Language settings
    public final String getLANGUAGE() {
        return "language";
    }

    public final String getLOCALE_STORED() {
        return "LOCALE_STORED";
    }

    public final String getHAS_LANGUAGE_CHANGED() {
        return "HAS_LANGUAGE_CHANGED";
    }

    public final String getCURRENT_LANGUAGE() {
        return "CURRENT_LANGUAGE";
    }

    public final String getCURRENT_THEME() {
        return "CURRENT_THEME";
    }

    //FCM
    public final String getFCM_TOKEN() {
        return "fcm_token";
    }

    public final String getGUESS_LANDING() {
        return "GUESS_LANDING";
    }

    public final String getLEAGUE_LANDING() {
        return "LEAGUE_LANDING";
    }

    //Gift
    public final String getGIFT_FINAL_SHOWED() {
        return "GIFT_FINAL_SHOWED";
    }

    // Ads
    public final String getADS_COUNTER_SKIPPER() {
        return "ADS_COUNTER_SKIPPER";
    }

    /**
     * The private constructor makes INSTANCE the only instance.
     */
    private PreferenceKeys() {}

    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
}

/*
 * Names the keys under which tokens, onboarding and regulation progress, settings, language,
 * theme, push token and ad counters are saved, as static string constants read without an
 * instance.
 */
package app.constants;

/**
 * Preference key names. The string is the stored key.
 * Changing a string makes values saved under the old key unreachable.
 */
public final class PreferenceKeys {

    /**
     * Several constant names differ from their stored strings, as here and for ON_BOARDING and
     * REGULATION_READED_NEW; search saved data by the string value, not by the constant name.
     */
    public static final String ACCESS_TOKEN_STORED = "access_token_stored_new";

    public static final String WELCOME = "welcome";

    public static final String ON_BOARDING = "on_boarding_new5";

    public static final String REGULATION_READED_NEW = "regulation_readed_new2";

    public static final String SETTINGS_ANIMATIONS = "SETTINGS_ANIMATIONS";

    public static final String SETTINGS_BOTTOM_NAVIGATION = "SETTINGS_BOTTOM_NAVIGATION";

    public static final String SETTINGS_SOUNDS = "SETTINGS_SOUNDS";

    public static final String ALERT_GIFT_SHOWED = "alert_gift_showed";

    public static final String CHANGE_TEAM_ONE_SHOT_ENABLED = "change_team_one_shot";

    public static final String DEEPLINK_BRING_A_FRIEND = "DEEPLINK_BRING_A_FRIEND";

    public static final String BIOMETRIC_ENABLED = "BIOMETRIC_ENABLED";

    public static final String PUSH_NOTIFICATION_ENABLED = "PUSH_NOTIFICATION_ENABLED";

    //Language settings
    public static final String LANGUAGE = "language";

    public static final String LOCALE_STORED = "LOCALE_STORED";

    public static final String HAS_LANGUAGE_CHANGED = "HAS_LANGUAGE_CHANGED";

    /**
     * CURRENT_LANGUAGE and the lowercase "language" key are separate stored entries, so writing
     * one never updates the other.
     */
    public static final String CURRENT_LANGUAGE = "CURRENT_LANGUAGE";

    public static final String CURRENT_THEME = "CURRENT_THEME";

    //FCM
    public static final String FCM_TOKEN = "fcm_token";

    public static final String GUESS_LANDING = "GUESS_LANDING";

    public static final String LEAGUE_LANDING = "LEAGUE_LANDING";

    //Gift
    public static final String GIFT_FINAL_SHOWED = "GIFT_FINAL_SHOWED";

    // Ads
    public static final String ADS_COUNTER_SKIPPER = "ADS_COUNTER_SKIPPER";

    private PreferenceKeys() {}

    /**
     * Built at class load through the private constructor above, so it is the only instance.
     */
    public static final PreferenceKeys INSTANCE = new PreferenceKeys();
}

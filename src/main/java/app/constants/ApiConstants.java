package app.constants;

/**
 * Holds API-level string constants. Most are exposed as getters on INSTANCE and a few as static
 * fields, so callers reach them in two different ways.
 */
public final class ApiConstants {
    public static final ApiConstants INSTANCE = new ApiConstants();

    public final String getERROR_PARTICIPANTS() {
        return "error_participants";
    }

    /**
     * Status codes are strings, so compare them with equals against "401" or "403", never as ints.
     */
    public final String getRESPONSE_API_401() {
        return "401";
    }

    public final String getRESPONSE_API_403() {
        return "403";
    }

    /**
     * The leading zeros are part of the value, so it has to stay a string.
     */
    public final String getID_BATTLE_ROYAL() {
        return "0011";
    }

    private ApiConstants() {
    }

    public static final String ROOM_DB_PASSPHRASE = "ROOM_DB_PASSPHRASE";

    public final String getCOLLAUDO() {
        return "collaudo";
    }

    public final String getOS_TYPE_FCM_TOKEN() {
        return "ANDROID";
    }

    public static final String KEY_CAMPAIGN = "CAMPAIGNS";
    public static final String KEY_PARTICIPANT_GARRIVIA = "PARTICIPANT_GARRIVIA";

    public static final String KEY_RANKING_BATTLE_ROYAL = "RANKING_BATTLE_ROYAL";

    public final String getPARAMS_DEEPLINK_GENERIC() {
        return "NOT_FOUNDED";
    }

    public final String getERROR_CHANGE_TEAM_ONE_SHOT() {
        return "error_change_team_one_shot";
    }

    public final String getERROR_CHANGE_TEAM_EXPIRED() {
        return "error_change_team_expired";
    }

    public final String getERROR_UPDATE_GUESS_PODIUM() {
        return "ERROR_UPDATE_GUESS_PODIUM";
    }
}

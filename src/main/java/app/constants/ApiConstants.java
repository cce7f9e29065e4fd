/*
 * Gathers fixed strings the app compares or stores: error identifiers, HTTP status codes as text,
 * storage and campaign keys, and a deep-link fallback value, all readable without creating an
 * object.
 */
package app.constants;

/**
 * Holds API-level string constants as static fields.
 */
public final class ApiConstants {
    /**
     * Created once when the class loads; the private constructor leaves this as the only instance.
     */
    public static final ApiConstants INSTANCE = new ApiConstants();

    public static final String ERROR_PARTICIPANTS = "error_participants";

    /**
     * Status codes are held as strings, so compare them with equals against a string code, not
     * with an int.
     */
    public static final String RESPONSE_API_401 = "401";

    public static final String RESPONSE_API_403 = "403";

    public static final String ID_BATTLE_ROYAL = "0011";

    private ApiConstants() {
    }

    public static final String ROOM_DB_PASSPHRASE = "ROOM_DB_PASSPHRASE";

    public static final String COLLAUDO = "collaudo";

    public static final String OS_TYPE_FCM_TOKEN = "ANDROID";

    public static final String KEY_CAMPAIGN = "CAMPAIGNS";
    public static final String KEY_PARTICIPANT_GARRIVIA = "PARTICIPANT_GARRIVIA";

    public static final String KEY_RANKING_BATTLE_ROYAL = "RANKING_BATTLE_ROYAL";

    public static final String PARAMS_DEEPLINK_GENERIC = "NOT_FOUNDED";

    public static final String ERROR_CHANGE_TEAM_ONE_SHOT = "error_change_team_one_shot";

    public static final String ERROR_CHANGE_TEAM_EXPIRED = "error_change_team_expired";

    public static final String ERROR_UPDATE_GUESS_PODIUM = "ERROR_UPDATE_GUESS_PODIUM";
}

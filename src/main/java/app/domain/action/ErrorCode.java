/*
 * Maps failure cases to string codes returned by getCode. The codes are not unique:
 * LEAGUE_LIMIT_EXCEEDED and TEAM_NOT_CREATED_WRONG_INVITATION_CODE both carry "600", so a code
 * alone cannot identify the constant.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ErrorCode {

    GENERIC_ERROR("500"),
    LEAGUE_LIMIT_EXCEEDED("600"),
    LEAGUE_ALREADY_ADDED("602"),
    LEAGUE_NOT_FOUND("604"),
    THRESHOLD_NOT_REACHED("501"),
    TEAM_NOT_CREATED_WRONG_INVITATION_CODE("600");

    private final String code;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }


    // Constructor
    ErrorCode(String code) {
        this.code = code;
    }

    // Getter
    public final String getCode() {
        return code;
    }


}

package app.domain.action;

import app.util2.AppUtils;

import kotlin.enums.EnumEntries;

public enum SessionType {


    /**
     * Declaration order fixes the ordinals and the order that getEntries returns.
     */
    QUALIFY, RACE, SPRINT_RACE;

    private static final EnumEntries entries = AppUtils.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }

}

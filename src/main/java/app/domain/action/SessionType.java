/*
 * Enumerates session types (qualify, race, sprint race) with an EnumEntries list built once at
 * class load.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SessionType {


    QUALIFY, RACE, SPRINT_RACE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }

}

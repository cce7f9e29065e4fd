/*
 * Enumerates three race result types, the FinishStatus names without NONE, with an entries list
 * built once.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum RaceResultType {

    FAST_LAP, GRAN_SLALOM, RETIRED;


    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }

}

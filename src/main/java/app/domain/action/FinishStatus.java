/*
 * Enumerates finish statuses, including NONE, and exposes them through an EnumEntries list built
 * once from values().
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FinishStatus {

    RETIRED, FAST_LAP, GRAN_SLALOM, NONE;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }


}

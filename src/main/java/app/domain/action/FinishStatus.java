package app.domain.action;

import app.util2.AppUtils;

import kotlin.enums.EnumEntries;

public enum FinishStatus {

    /**
     * Adds NONE and lists RETIRED first, so ordinals do not match RaceResultType.
     */
    RETIRED, FAST_LAP, GRAN_SLALOM, NONE;

    private static final EnumEntries entries = AppUtils.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }


}

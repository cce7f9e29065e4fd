/*
 * Enumerates six outcome codes and caches them as an EnumEntries list that iterates in declaration
 * order.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ResultCode {

    SUCCESS,
    ERROR,
    FAILURE,
    HELP,
    CANCELLED,
    NOT_SUPPORTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }

}

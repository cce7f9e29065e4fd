/*
 * Enumerates the states a session can be in, with a cached EnumEntries list of all three.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SessionState {

    ENDED, IN_PROGRESS, NOT_STARTED;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());


    public static EnumEntries getEntries() {
        return entries;
    }
}

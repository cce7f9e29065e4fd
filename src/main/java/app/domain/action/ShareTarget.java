/*
 * Enumerates what can be shared (team, league, bring a friend, the app) and caches the constants
 * as EnumEntries.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum ShareTarget {

    TEAM,
    LEAGUE,
    BRING_A_FRIEND,
    SHARE_APP;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}

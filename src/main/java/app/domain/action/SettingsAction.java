/*
 * Enumerates settings actions, STANDARD among them, and exposes the constants as an EnumEntries
 * list created at class load.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum SettingsAction {

    SWITCH,
    CHANGE_LANGUAGE,
    CHANGE_THEME,
    STANDARD;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}

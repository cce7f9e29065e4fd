/*
 * Single-constant enum; getEntries returns a cached EnumEntries list that holds just that one
 * value.
 */
package app.domain.action;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum UploadResult {

    UploadResults;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}

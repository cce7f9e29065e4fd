package app.domain.action;

import app.util2.AppUtils;

import kotlin.enums.EnumEntries;

public enum UploadResult {

    UploadResults;

    /**
     * Built once from values(), which returns a fresh array on each call.
     */
    private static final EnumEntries entries = AppUtils.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

}

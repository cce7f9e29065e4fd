/*
 * Table indexed by ResultStatus ordinal that maps SUCCESS to 1 and ERROR to 2 for switch
 * statements; other statuses, and any constant absent at runtime, stay 0.
 */
package app.util;

import app.domain.action.ResultStatus;

public abstract class ResultStatusWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[ResultStatus.values().length];
        try {
            mapping[ResultStatus.SUCCESS.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[ResultStatus.ERROR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

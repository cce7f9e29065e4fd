/*
 * Builds a lookup table, indexed by PremiumPlan ordinal, that gives switch case numbers 1 to 4 for
 * the four listed plans; any other plan's slot stays 0.
 */
package app.util;

import app.domain.action.PremiumPlan;

public abstract class PremiumPlanWhenMappings {
    public static final int[] $EnumSwitchMapping$0;

    static {
        int[] mapping = new int[PremiumPlan.values().length];
        // Catching NoSuchFieldError lets the table still build if a constant is absent at runtime.
        try {
            mapping[PremiumPlan.ONE_SHOT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumPlan.PREMIUM_MONTHLY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumPlan.PREMIUM_ANNUAL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[PremiumPlan.PREMIUM_3_MONTH.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $EnumSwitchMapping$0 = mapping;
    }
}

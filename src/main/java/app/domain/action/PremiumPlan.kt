package app.domain.action

/**
 * Represents all available Premium plans in the application with their server-side type
 * identifiers, and provides conversion functions.
 */
enum class PremiumPlan(val type: String) {
    ONE_SHOT("UNKNOWN"),
    PREMIUM_MONTHLY("VILLENEUVE"),
    PREMIUM_ANNUAL("SENNA"),
    PREMIUM_3_MONTH("LAUDA");

    /**
     * fromDroidKey matches enum names and fromType matches type strings; both ignore case. Both
     * throw instead of returning null, so unknown server values must be handled by callers. For
     * example, fromType("senna") returns PREMIUM_ANNUAL, and fromType("unknown") returns ONE_SHOT.
     */
    companion object {

        /**
         * Converts a product identifier (DroidKey) into its corresponding [PremiumPlan] enum value.
         * The comparison ignores case.
         *
         * @param droidKey The identifier string (e.g., "PREMIUM_MONTHLY").
         * @return The matching [PremiumPlan] instance.
         * @throws IllegalArgumentException if the [droidKey] does not match any configured plan.
         */
        fun fromDroidKey(droidKey: String): PremiumPlan = when (droidKey.uppercase()) {
            "PREMIUM_MONTHLY" -> PREMIUM_MONTHLY
            "PREMIUM_ANNUAL" -> PREMIUM_ANNUAL
            "PREMIUM_3_MONTH" -> PREMIUM_3_MONTH
            "ONE_SHOT" -> ONE_SHOT
            else -> throw IllegalArgumentException("Unknown droidKey: $droidKey")
        }

        /**
         * Converts the type identifier into its corresponding [PremiumPlan] enum value.
         * The comparison ignores case.
         *
         * @param type The type identifier of the plan.
         * @return The matching [PremiumPlan] instance.
         * @throws IllegalArgumentException if the [type] does not match any configured plan.
         */
        fun fromType(type: String): PremiumPlan =
            PremiumPlan.entries.firstOrNull { it.type.equals(type, ignoreCase = true) }
                ?: throw IllegalArgumentException("Unknown type: $type")
    }
}

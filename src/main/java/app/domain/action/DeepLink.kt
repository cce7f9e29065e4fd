package app.domain.action

/**
 * Defines the internal application actions triggered by deep links.
 *
 * Each enum entry is associated with a unique base [path] that is used to match incoming links.
 *
 * @property path The base URI segment (e.g., "/leaguesAccess") that identifies the action.
 */
enum class DeepLink(val path: String) {
    /** Link for league access. */
    LEAGUE("/leaguesAccess"),

    /** Link for a driver invitation. */
    BRING_A_FRIEND("/driverInvitation");

    /**
     * String templates print the path, such as "/leaguesAccess", not the enum name. Use name for
     * name-based lookups.
     */
    override fun toString(): String = path

    /**
     * Exact, case-sensitive match. Null or a path with extra segments returns null.
     */
    companion object {
        /**
         * Utility function to find the matching [DeepLink] entry based on the provided [path].
         * Returns null if no deep link matches the given path.
         */
        fun fromPath(path: String?): DeepLink? =
            values().find { it.path == path }
    }
}

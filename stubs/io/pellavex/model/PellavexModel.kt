// Stand-in pieces of the Pellavex notifications SDK's model (the SDK can't be had here): only the
// types and members that the io/pellavex files keep calling.
package io.pellavex.model

/** A link redirect for one platform. */
class CustomLinkRedirect(val url: String? = null)

enum class LogLevel { VERBOSE, DEBUG, INFO, WARNING, ERROR, NONE }

/** The SDK's shared logger; it keeps the level the settings push to it. */
class DebugLogger private constructor() {
    private var level = LogLevel.ERROR

    fun setLogLevel(level: LogLevel) { this.level = level }

    companion object {
        private val instance = DebugLogger()
        @JvmStatic fun getInstance() = instance
    }
}

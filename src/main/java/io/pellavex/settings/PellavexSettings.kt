/*
 * Mutable SDK settings; assigning debugLevel also pushes the new level to the shared DebugLogger
 * instance.
 */
package io.pellavex.settings

import io.pellavex.model.DebugLogger
import io.pellavex.model.LogLevel

class PellavexSettings {

    var useTestEnvironment: Boolean = false

    var debugLevel: LogLevel = LogLevel.ERROR
        set(value) {
            field = value
            DebugLogger.getInstance().setLogLevel(field)
        }

    var sdkEnabled: Boolean = true
}

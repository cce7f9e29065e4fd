// Stand-in for the Pellavex in-app notifications SDK (a third-party service that can't be had here).
// It keeps the one call the app makes: configure() records the settings and does nothing else.
package io.pellavex

import android.content.Context

object Pellavex {
    var apiKey: String? = null
        private set
    var useTestEnvironment = false
        private set

    fun configure(context: Context, apiKey: String, useTestEnvironment: Boolean) {
        this.apiKey = apiKey
        this.useTestEnvironment = useTestEnvironment
    }
}

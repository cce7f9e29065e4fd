/*
 * Fetches the configuration for a locale, with the regulation when asked, and reports it as a
 * UIState.
 */
package app.config3

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse
import java.util.Locale

interface ConfigDataSource {
    fun getConfigAndRegulation(locale: Locale, withRegulation: Boolean, result: (UIState<LastSyncResponse>) -> Unit)
}

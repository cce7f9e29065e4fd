/*
 * Wraps navigate so any Exception it throws is logged under the Navigation tag and swallowed,
 * leaving the caller unaware.
 */
package app.ui.helpers

import android.os.Bundle
import androidx.navigation.NavController
import app.util.AppLogger

/** Navigates without crashing when navigation throws */
fun NavController.safelyNavigate(resId: Int, args: Bundle? = null) {
    try {
        navigate(resId, args)
    } catch (cause: Exception) {
        AppLogger.error("Navigation ", cause.localizedMessage)
    }
}

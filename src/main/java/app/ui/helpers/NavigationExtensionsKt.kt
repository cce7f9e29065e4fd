package app.ui.helpers

import android.os.Bundle
import app.util.AppLogger

/** Navigates without crashing when navigation throws */
fun z1.r.safelyNavigate(resId: Int, args: Bundle? = null) {
    try {
        m(resId, args)
    } catch (cause: Exception) {
        // Any Exception is swallowed here, and localizedMessage may be null.
        AppLogger.error("Navigation ", cause.localizedMessage)
    }
}

package app.util

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

/**
 * Shows or hides the loader of the activity in front while billing works.
 */
class LoaderRunnable(private val visible: Boolean) : Runnable {
    override fun run() {
        val activity = FormulaFantasyApplication.application()?.currentActivity ?: return
        if (visible) LoaderHelper.showLoader(activity) else LoaderHelper.hideLoader(activity)
    }
}

/*
 * Activity extensions that route loaders, toasts and alert dialogs through LoaderHelper and
 * AlertDialogs, using fixed icon, title and button resources for the custom error alerts.
 * hideLoader posts an ActivityRunnable with code 0 to the main looper, so the loader is hidden
 * after delayMillis even when the call comes from another thread.
 */
package app.ui.helpers

import android.app.Activity
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.widget.Toast

import androidx.annotation.StringRes

import com.aloiadavide.fonefantasy.R

import app.util.AlertDialogs
import app.util.LoaderHelper

/**
 * Any null in the chain yields false. Example: uiMode 0x21 masks to 0x20, which equals
 * UI_MODE_NIGHT_YES, so the result is true.
 */
inline fun Activity.isDarkMode(): Boolean {
    return (this.resources?.configuration?.uiMode?.and(
        Configuration.UI_MODE_NIGHT_MASK
    )?.compareTo(Configuration.UI_MODE_NIGHT_YES))?.equals(0) == true
}

inline fun Activity.showLoader(message: String = "") {
    LoaderHelper.showLoader(this, message)
}

inline fun Activity.hideLoader(delayMillis: Long = 0) {
    Handler(Looper.getMainLooper()).postDelayed(
        ActivityRunnable(this, 0), delayMillis
    )
}

inline fun Activity.toast(@StringRes message: Int) {
    Toast.makeText(this, this.getString(message), Toast.LENGTH_LONG).show()
}

inline fun Activity.toast(message: String?) {
    Toast.makeText(this, message, Toast.LENGTH_LONG).show()
}

inline fun Activity.showApiErrorAlert(errorMessage: String?, errorType: Int = -1) {
    AlertDialogs.showApiAlert(this, errorMessage, errorType)
}

inline fun Activity.showCustomErrorAlert(@StringRes message: Int) {
    AlertDialogs.showCustomAlert(
        this,
        R.drawable.ellypse,
        R.string.home_alert_api_error_title,
        message,
        null,
        R.string.button_ok
    ).show()
}

fun Activity.showCustomErrorAlert(
    title: Int,
    message: Int,
    confirmAction: () -> Unit,
    underlineAction: () -> Unit,
) {
    // The close button runs ActivityAction with code 0, which finishes the activity and removes
    // its task.
    AlertDialogs.showCustomAlert(
        this,
        R.drawable.ellypse,
        title,
        message,
        null,
        R.string.button_ok,
        R.string.button_close,
        confirmAction,
        ActivityAction(this, 0),
        false,
        "",
        underlineAction
    ).show()
}

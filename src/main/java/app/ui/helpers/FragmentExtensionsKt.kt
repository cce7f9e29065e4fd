/*
 * Fragment counterparts of the activity helpers, reaching the host through requireActivity or
 * requireContext, so each throws IllegalStateException when the fragment is not attached.
 */
package app.ui.helpers

import android.content.res.Configuration
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

import com.aloiadavide.fonefantasy.R

import app.util.AlertDialogs
import app.util.LoaderHelper

/**
 * Fragment resources come from requireContext(), so the null-safe chain gives no protection to a
 * detached fragment.
 */
inline fun Fragment.isDarkMode(): Boolean {
    return (this.resources?.configuration?.uiMode?.and(
        Configuration.UI_MODE_NIGHT_MASK
    )?.compareTo(Configuration.UI_MODE_NIGHT_YES))?.equals(0) == true
}

inline fun Fragment.showLoader(message: String = "") {
    LoaderHelper.showLoader(requireActivity(), message)
}

/**
 * Unlike the activity version, this hides the loader at once, with no delay or posting.
 */
inline fun Fragment.hideLoader() {
    LoaderHelper.hideLoader(requireActivity())
}

inline fun Fragment.toast(message: String?) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show()
}

inline
fun Fragment.showApiErrorAlert(
    errorMessage: String?,
    errorType: Int,
) {
    AlertDialogs.showApiAlert(requireActivity(), errorMessage, errorType)
}

inline fun Fragment.showErrorAlertDescriptionCustom(@StringRes message: Int) {
    AlertDialogs.showCustomAlert(
        this.requireActivity(),
        R.drawable.ellypse,
        R.string.home_alert_api_error_title,
        message,
        null,
        R.string.button_ok
    ).show()
}

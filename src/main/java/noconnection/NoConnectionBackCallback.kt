package noconnection

import androidx.activity.OnBackPressedCallback

/** The no-connection screen's back callback: it does nothing when it handles back. */
class NoConnectionBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}

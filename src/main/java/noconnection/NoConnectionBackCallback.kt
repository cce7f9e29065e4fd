package noconnection

import androidx.activity.OnBackPressedCallback

/** Back handling of the no-connection screen: while enabled, back is swallowed (the screen leaves by itself when the connection returns). */
class NoConnectionBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}

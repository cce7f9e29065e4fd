package app.lambdas

import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.hide
import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Hides a share bottom sheet and its background; posted to the UI thread (kind 12 is the only one built). */
class CloseBottomSheetRunnable(
    private val kind: Int,
    private val behavior: BottomSheetBehavior<*>,
    private val binding: BottomSheetLayoutBinding
) : Runnable {
    override fun run() {
        behavior.state = BottomSheetBehavior.STATE_HIDDEN
        binding.bottomsheetBackground.hide()
        binding.root.translationZ = 0f
    }
}

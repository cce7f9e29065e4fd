/*
 * Keeps the share sheet from resting partway: a drag is turned straight into the expanded state
 * with the backdrop shown, and the sheet is lifted above other views while expanded and dropped
 * back when hidden.
 */
package app.share

import android.view.View
import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.show
import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class BottomSheetSlideCallback(
    private val activity: ShareBottomSheet<*>,
    private val bottomSheetLayout: BottomSheetLayoutBinding
) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Forcing EXPANDED here means a drag never leaves the sheet half open; it snaps
                // open instead.
                activity.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                bottomSheetLayout.bottomsheetBackground.show()
                bottomSheet.translationZ = 999f
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheet.translationZ = 999f
            }
            BottomSheetBehavior.STATE_HIDDEN -> {
                bottomSheet.translationZ = 0f
            }
        }
    }
}

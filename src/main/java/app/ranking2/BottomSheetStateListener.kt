/*
 * Reacts to the ranking bottom sheet's state changes. A drag becomes a full expansion with the
 * background shown, while slide progress is ignored.
 */
package app.ranking2

import android.view.View
import app.ui.helpers.show
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetStateListener(private val fragment: RankingFragment) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Slide offsets need no handling here.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        // Once the user starts dragging, expand the sheet and show its background view.
        if (newState == BottomSheetBehavior.STATE_DRAGGING) {
            fragment.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            fragment.binding.bottomSheetLayoutId.bottomsheetBackground.show()
        }
    }
}

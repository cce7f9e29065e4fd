/*
 * Reacts to bottom sheet state changes on a SocialShareActivity: the sheet is raised above other
 * views while expanded or dragged and dropped back to zero elevation when hidden.
 */
package app.share

import android.view.View
import app.ui.binding.BottomSheetLayoutBinding
import app.ui.helpers.show
import com.google.android.material.bottomsheet.BottomSheetBehavior

class BottomSheetListener(val view:SocialShareActivity<*>,val binding: BottomSheetLayoutBinding): BottomSheetBehavior.BottomSheetCallback() {

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_HIDDEN -> bottomSheet.translationZ= 0F
            BottomSheetBehavior.STATE_DRAGGING -> {
                // Setting the state during a drag snaps the sheet fully open instead of letting it
                // follow the finger.
                view.bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
                binding.bottomsheetBackground.show()
                bottomSheet.translationZ = 999F
            }
            BottomSheetBehavior.STATE_EXPANDED -> {
                bottomSheet.translationZ = 999F
            }
        }
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}

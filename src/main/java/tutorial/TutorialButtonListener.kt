/*
 * A click handler for tutorial buttons, whose action is fixed by the type given at construction.
 */
package tutorial

import android.view.View
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import com.gartalin.fantaapp.presentation.sections.tutorial.TutorialActivity

class TutorialButtonListener(
    private val activity: TutorialActivity,
    private val type: Int
) : (View) -> Unit {
    // 0: close, 1: close and mark the rules as read, otherwise: go to the next page
    override fun invoke(p1: View): Unit {
        when (type) {
            0 -> {
                activity.finish()
                return Unit
            }
            1 -> {
                // finish does not end this call, so the preference is still saved after it.
                activity.finish()
                SharedPrefUtil.with().save(PreferenceKeys.REGULATION_READED_NEW, true)
                return Unit
            }
            else -> {
                // Moves the activity's pager one page forward from wherever it is now.
                activity.binding.viewPager.currentItem = activity.binding.viewPager.currentItem + 1
                return Unit
            }
        }
    }
}

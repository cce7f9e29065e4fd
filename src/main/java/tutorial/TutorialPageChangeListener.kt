/*
 * Restyles the tutorial screen whenever the activity's pager settles on a new page: the container
 * background, the title colour and which of the start, continue and skip buttons appear. Pages 0
 * to 4 differ only in background and title colour, and all of them show continue and skip. Page 5
 * swaps to the start button and records the rules as read.
 */
package tutorial

import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import app.constants.PreferenceKeys
import app.ui.helpers.hide
import app.ui.helpers.invisible
import app.ui.helpers.show
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.tutorial.TutorialActivity

class TutorialPageChangeListener(private val activity: TutorialActivity) :
    ViewPager2.OnPageChangeCallback() {
    /**
     * Positions other than 0 to 5 match no branch and leave the screen as the previous page set
     * it.
     */
    override fun onPageSelected(position: Int) {
        when(position) {
            0 -> {
                // Pages 0, 2 and 4 use drawables, while 1, 3 and 5 use plain colours.
                activity.binding.container.setBackgroundResource(R.drawable.background_tutorial_page1)
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.white))
                // Pages 0 to 4 each hide start again, which undoes page 5 when the pager moves
                // back from it.
                activity.binding.startBtn.hide()
                activity.binding.continueBtn.show()
                activity.binding.skipBtn.show()
            }
            1 -> {
                activity.binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.app_fantasy_dark))
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.white))
                activity.binding.startBtn.hide()
                activity.binding.continueBtn.show()
                activity.binding.skipBtn.show()
            }
            2 -> {
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.black))
                activity.binding.container.setBackgroundResource(R.drawable.background_tutorial_page3)
                activity.binding.startBtn.hide()
                activity.binding.continueBtn.show()
                activity.binding.skipBtn.show()
            }
            3 -> {
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.white))
                activity.binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.dark_blue))
                activity.binding.startBtn.hide()
                activity.binding.continueBtn.show()
                activity.binding.skipBtn.show()
            }
            4 -> {
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.black))
                activity.binding.container.setBackgroundResource(R.drawable.background_tutorial_league)
                activity.binding.startBtn.hide()
                activity.binding.continueBtn.show()
                activity.binding.skipBtn.show()
            }
            5 -> {
                activity.binding.startBtn.show()
                activity.binding.continueBtn.hide()
                activity.binding.skipBtn.invisible()
                activity.binding.titleTv.setTextColor(ContextCompat.getColor(activity.applicationContext, R.color.black))
                activity.binding.container.setBackgroundColor(ContextCompat.getColor(activity, R.color.tutorial_background_reward))
                // Reaching the last page sets the same read flag as the close button of type 1, so
                // seeing every page counts as reading the rules. The flag is saved again each time
                // page 5 is selected.
                SharedPrefUtil.with().save(PreferenceKeys.REGULATION_READED_NEW, true)
            }
        }
    }
}

/*
 * When the search view closes, reattaches the top of finderSv to titleTv inside parentCl. It
 * clones the current constraints first, so only that one connection changes.
 */
package app.ranking

import androidx.appcompat.widget.SearchView
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import androidx.constraintlayout.widget.ConstraintSet

class RankingCloseListener(private val activity: RankingActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        with(RankingActivity.Companion) {
            activity.binding.parentCl.run {
                val constraintSet = ConstraintSet()
                constraintSet.clone(this)
                constraintSet.connect(activity.binding.finderSv.id, ConstraintSet.TOP, activity.binding.titleTv.id, 3)
                constraintSet.applyTo(this)
            }
        }
        // Returning false lets SearchView run its default close behaviour.
        return false
    }
}

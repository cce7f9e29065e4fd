package app.ranking

import androidx.appcompat.widget.SearchView
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import e0.s_2

class RankingCloseListener(private val activity: RankingActivity) : SearchView.OnCloseListener {
    override fun onClose(): Boolean {
        with(RankingActivity.Companion) {
            activity.binding.parentCl.run {
                val constraintSet = s_2()
                constraintSet.c(this)
                constraintSet.d(activity.binding.finderSv.id, activity.binding.titleTv.id, 3)
                constraintSet.a(this)
            }
        }
        // Returning false keeps SearchView's default close handling after the constraint change.
        return false
    }
}

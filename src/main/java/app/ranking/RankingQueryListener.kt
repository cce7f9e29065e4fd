/*
 * Filters the ranking activity's adapter with the search text on every text change and on submit.
 */
package app.ranking

import androidx.appcompat.widget.SearchView
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity

class RankingQueryListener(private val activity: RankingActivity) : SearchView.OnQueryTextListener {
    override fun onQueryTextChange(p0: String?): Boolean {
        with(RankingActivity.Companion) {
            // A null query throws here; returning true reports the event as handled.
            activity.adapter.filter(p0!!)
            return true
        }
    }

    override fun onQueryTextSubmit(p0: String?): Boolean {
        with(RankingActivity.Companion) {
            activity.adapter.filter(p0!!)
            return true
        }
    }
}

/*
 * Calls applyBouncingEffect on the league card of each page the dashboard pager selects.
 */
package league.dashboard

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.helpers.applyBouncingEffect
import com.aloiadavide.fonefantasy.R

class PageChangeListener(
    private val fragment: LeagueDashboardFragment2,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * The page view is looked up in the RecyclerView inside ViewPager2. findViewByPosition returns
     * null for a page that is not laid out, and in that case the safe calls skip the effect.
     */
    override fun onPageSelected(position: Int) {
        val recyclerView = fragment.binding.viewPager.getChildAt(0) as RecyclerView
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val element: View? = layoutManager.findViewByPosition(position)
        val cardView: View? = element?.findViewById(R.id.league_component)
        cardView?.applyBouncingEffect(1)
    }

}

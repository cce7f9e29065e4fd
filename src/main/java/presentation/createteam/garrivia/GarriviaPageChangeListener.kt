/*
 * Responds to page changes on the garrivia selection pager. It reads the selected item from the
 * adapter, stores its id in TeamSession when it is enabled, and sets the fragment's continue
 * button to match. It then finds the selected page's view through the RecyclerView inside
 * ViewPager2. It needs the fragment's binding to exist when a page is selected.
 */
package presentation.createteam.garrivia

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamGarriviaFragment
import app.garrivia.GarriviaPagerAdapter
import app.config.TeamSession

class GarriviaPageChangeListener(
    val adapter: GarriviaPagerAdapter,
    val fragment: CreateTeamGarriviaFragment,
) : ViewPager2.OnPageChangeCallback() {

    /**
     * Only an enabled garrivia is written to TeamSession. Selecting a disabled page disables
     * continue but keeps the previous choice stored.
     */
    override fun onPageSelected(position: Int) {
        val garrivia = adapter.getItem(position)

        if (!garrivia.isEnable) {
            fragment.binding.continueButton.isEnabled = false
        } else {
            TeamSession.setGarrivia(garrivia.garriviaId)
            fragment.binding.continueButton.isEnabled = true
        }

        // This relies on ViewPager2 keeping its RecyclerView as child 0. If any other view were at
        // that index, the cast would throw.
        val recyclerView = fragment.binding.viewPager.getChildAt(0) as RecyclerView
        val layoutManager =
            recyclerView.layoutManager as LinearLayoutManager

        // findViewByPosition returns null when the page is not laid out yet, which is why the
        // following lookup uses a safe call.
        val currentView = layoutManager.findViewByPosition(position)
        currentView?.findViewById<View>(R.id.garrivia_iv)
    }
}

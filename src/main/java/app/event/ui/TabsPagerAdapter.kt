package app.event.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.race.GpGarriviaFragment
import ui.race.GpPilotsFragment

/** Pages of a started GP: tab 0 the pilots' results, tab 1 the garrivia results. */
class TabsPagerAdapter(activity: FragmentActivity, private val titles: List<String>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = titles.size

    override fun createFragment(position: Int): Fragment =
        if (position == 0) GpPilotsFragment.newInstance() else GpGarriviaFragment.newInstance()
}

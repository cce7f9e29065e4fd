/*
 * Hosts a two-tab pager for a campaign that has started, with a total-points area shown only when
 * the campaign manager allows it. newInstance writes the position into the shared companion field
 * before constructing the fragment. GpPilotsFragment and GpGarriviaFragment read that same field,
 * so it must be set first. loadThemeColor tints the tab indicator with the inherited themeColor.
 */
package ui.race

import app.config.CampaignManager
import app.event.ui.TabsPagerAdapter
import app.share.BindingFragment
import app.ui.binding.CampaignIsStartedBinding
import app.ui.helpers.show
import app.ui.helpers.hide
import androidx.core.content.ContextCompat
import com.aloiadavide.fonefantasy.R
import com.google.android.material.tabs.TabLayoutMediator
import ui.freechangeteam.TabConfigStrategy

class GpIsStartedFragment :
    BindingFragment<CampaignIsStartedBinding>(CampaignIsStartedBinding::inflate) {
    companion object {
        const val TAG = "GpIsStartedFragment"
        /**
         * Shared by every instance and read directly by GpPilotsFragment and GpGarriviaFragment.
         * Each newInstance call overwrites it, so the most recently requested position wins.
         */
        var campaignPosition: Int = 0


        @JvmStatic
        fun newInstance(position: Int): GpIsStartedFragment {
            this.campaignPosition = position
            return GpIsStartedFragment()
        }

    }

    override fun initViews() {
        val list = arrayListOf(
            getString(R.string.gp_started_tab_item1),
            getString(R.string.gp_started_tab_item2)
        )
        binding.viewPagerTab.adapter = TabsPagerAdapter(requireActivity(), list)
        // The same titles list feeds both the adapter and the strategy, so tab labels and pages
        // stay in step.
        TabLayoutMediator(binding.tabLayout, binding.viewPagerTab, TabConfigStrategy(list, 1)).attach()

        // The container is hidden explicitly when totals are not allowed, rather than left in its
        // layout default.
        if (CampaignManager.checkIfShowTotalPoints(campaignPosition)) {
            binding.totalPtContainer.show()
            binding.totalePointsTv.text = CampaignManager.getTotalPointsForGp(campaignPosition)
        } else {
            binding.totalPtContainer.hide()
        }


    }

    override fun loadThemeColor() {
        // super runs first so that themeColor holds the base class's value before it is resolved
        // into a color.
        super.loadThemeColor()
        binding.tabLayout.setSelectedTabIndicatorColor(
            ContextCompat.getColor(
                requireContext(),
                themeColor
            )
        )
    }
}

/*
 * Shows the user's team. Each button and the delete, one-shot enable and team LiveData are routed
 * to ShowTeamClickAction, each with its own kind. The title and tabs are read from TeamSession, so
 * updateTeam rebuilds them from whatever the session holds when it runs. The change flow opens
 * through onChangeTeamEnabled, directly when the free-change screen (request 9) returns 201 or
 * 202, and its OK result (request 8) reloads the team.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.show.activity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.config.TeamSession
import app.domain.action.PremiumPlan
import app.domain.action.ShareTarget
import app.share.SocialShareActivity
import app.ui.binding.ShowTeamBinding
import app.ui.helpers.clickListener
import app.ui.helpers.hideLoader
import app.util.AlertDialogs
import app.util.BillingUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CustomizeProfileActivity
import com.google.android.material.tabs.TabLayoutMediator
import team.TeamViewModel
import team.create.CallbackObserverAdapter
import team.screens.GarriviaFragment
import team.screens.TeamDetailFragment
import team.screens.TeamInfoFragment
import team.screens.TeamParticipantsFragment
import ui.freechangeteam.ShowTeamClickAction

/**
 * My team: participants, info, points and car tabs; settings menu (share, delete), avatar
 * customisation and team change (request 9 free-change screen, request 8 change flow).
 */
class ShowTeamActivity : SocialShareActivity<ShowTeamBinding>(ShowTeamBinding::inflate) {

    /**
     * Together with the JvmName on getTeamViewModel, this keeps the delegated property's getter
     * and the public function from sharing one JVM name.
     */
    @get:JvmName("teamViewModelDelegate")
    private val teamViewModel: TeamViewModel by viewModels()
    /**
     * Kept so updateTeam can detach the previous mediator before attaching a new one to the same
     * tab layout and pager.
     */
    private var tabMediator: TabLayoutMediator? = null

    // The customised colours are sent with team/setImage; its result reloads the team.
    private val customizeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Only OK sends the colours; a cancelled customisation leaves the team untouched.
        if (it.resultCode == Activity.RESULT_OK) teamViewModel.setImage(TeamSession.myTeam.imageTeamColors)
    }

    @JvmName("teamViewModelOf")
    fun getTeamViewModel() = teamViewModel

    override fun setupContent() {
        binding.backIv.clickListener(ShowTeamClickAction(this, 4))
        binding.settings.clickListener(ShowTeamClickAction(this, 6))
        binding.changeTeamButton.clickListener(ShowTeamClickAction(this, 5))
        initSocialShareComponent(binding.bottomSheetLayoutId, ShareTarget.TEAM)
        // The observers are attached before updateTeam, which draws from the session at once
        // instead of waiting for a getMyTeam answer.
        teamViewModel.deleteMyTeam.observe(this, CallbackObserverAdapter(ShowTeamClickAction(this, 0)))
        teamViewModel.enableChangeTeamOneShot.observe(this, CallbackObserverAdapter(ShowTeamClickAction(this, 2)))
        teamViewModel.getMyTeam.observe(this, CallbackObserverAdapter(ShowTeamClickAction(this, 3)))
        updateTeam()
    }

    /** Title and tabs are rebuilt from TeamSession. */
    fun updateTeam() {
        binding.titleTv.text = TeamSession.getTeamName()
        // The four titles match the adapter's four pages by index; titles[position] would throw
        // for a page past the list.
        val titles = listOf(R.string.show_team_tab_item1, R.string.show_team_tab_item2, R.string.show_team_tab_item3, R.string.show_team_tab_item4).map { getString(it) }
        // Detaching first unhooks the old mediator; the new adapter then builds all four fragments
        // afresh, so none from the previous adapter stays.
        tabMediator?.detach()
        binding.viewPagerTab.adapter = TabsAdapter(this)
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPagerTab) { tab, position -> tab.text = titles[position] }.also { it.attach() }
    }

    /** Coins earned for a change are spent once the team is updated. */
    fun updateCoins() = TeamSession.resetCoins()

    fun onTeamUpdated() = hideLoader()

    /**
     * The launcher is passed in, so the result arrives in customizeLauncher, not in
     * onActivityResult.
     */
    fun goToCustomizationSection() = CustomizeProfileActivity.startForResult(this, customizeLauncher, true)

    /** The one-shot change is enabled; the change flow opens at once. */
    fun onChangeTeamEnabled() = CreateTeamActivity.startForResult(this, 8, true)

    /** Asks to buy the one-shot change; the purchase result goes to ShowTeamClickAction(1). */
    fun showChangeTeamPriceAlert(price: String) {
        // The price string fills the alert text; close only dismisses it, while OK starts the
        // one-shot purchase.
        AlertDialogs.showCustomAlert(
            this, R.drawable.ic_alert_logo, R.string.show_team_change_team_subtitle,
            R.string.show_team_change_team_price_alert, price,
            continueRes = R.string.button_ok, cancelRes = R.string.button_close,
            continueCallback = { BillingUtil.startBillingFlow(PremiumPlan.ONE_SHOT, ShowTeamClickAction(this, 1)) }
        ).show()
    }

    fun deleteTeam() = teamViewModel.deleteMyTeam()

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // 201 after a purchase, 202 with two coins: the change flow opens.
            9 -> if (resultCode == 201 || resultCode == 202) onChangeTeamEnabled()
            // A completed change flow reloads the team, and the getMyTeam observer (kind 3)
            // receives the answer.
            8 -> if (resultCode == Activity.RESULT_OK) teamViewModel.getMyTeam()
        }
    }

    class TabsAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
        override fun getItemCount() = 4

        /**
         * getItemCount is fixed at 4, so the else branch serves only position 3.
         */
        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> TeamParticipantsFragment.newInstance()
            1 -> TeamInfoFragment.newInstance()
            2 -> TeamDetailFragment.newInstance()
            else -> GarriviaFragment.newInstance()
        }
    }
}

/*
 * Routes the home screen's clicks and two UI-state observers through one callback whose branch is
 * fixed by id at construction. Ids 0–6 open screens or flows and ignore the value. Id 7 and every
 * other id read the value as a UIState and update the fragment. Ids 0 and 1 start activities for a
 * result on the host activity, so their results reach the activity's onActivityResult rather than
 * the fragment's. Several branches cast the host to MainActivity, so the fragment must be attached
 * to one.
 */
package app.home

import android.content.Intent
import app.config.AppConfig
import app.config.CampaignManager
import app.config.UserSession
import app.ui.helpers.showLoader
import app.domain.action.SessionState
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.event.Event
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity.JalvoViaActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity
import com.gartalin.fantaapp.presentation.sections.quiz.QuizDashboardActivity
import com.gartalin.fantaapp.presentation.sections.regulation.RegulationActivity
import com.gartalin.fantaapp.presentation.sections.social.ShareStoryActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity

/**
 * Click listeners and UI state observers of [HomeFragment]; [id] selects the action.
 */
class HomeClickHandler(val fragment: HomeFragment, val id: Int) : (Any?) -> Unit {

    override operator fun invoke(value: Any?) {
        when (id) {
            // Open the team of the user
            0 -> fragment.requireActivity().startActivityForResult(
                Intent(
                    fragment.activity,
                    ShowTeamActivity::class.java
                ), 3
            )

            // Create a new team
            1 -> fragment.requireActivity().startActivityForResult(
                Intent(
                    fragment.activity,
                    CreateTeamActivity::class.java
                ), 2
            )

            // After the championship ends, this only asks the view model for info. The regulation
            // screen opens only while the championship is running.
            2 -> {
                if (AppConfig.isChampionshipEnded()) {
                    fragment.infoViewModel.getInfo()
                } else {
                    RegulationActivity.start(fragment.requireContext())
                }
            }

            // Does nothing unless there is a next campaign with a next event. Premium users go to
            // the live screen only while that event is IN_PROGRESS; everyone else gets the GP
            // flow.
            3 -> {
                val currentCampaign: Campaign? = CampaignManager.getNextCampaign()
                val nextEvent: Event? = currentCampaign?.let { CampaignManager.nextEventOfCampaign(it) }

                if (currentCampaign != null && nextEvent != null) {
                    if (UserSession.isPremium() && nextEvent.state == SessionState.IN_PROGRESS) {
                        fragment.startActivity(Intent(fragment.activity, LiveEventActivity::class.java))
                    } else {
                        (fragment.activity as MainActivity).actionGPFlow(true)
                    }
                }
            }

            4 -> fragment.startActivity(Intent(fragment.activity, ShareStoryActivity::class.java))

            5 -> JalvoViaActivity.start(fragment.requireActivity())

            6 -> QuizDashboardActivity.startForResult(
                fragment.requireActivity(),
                19
            )

            7 -> {
                // A null value matches no type check and throws NoWhenBranchMatchedException.
                // Failure and success both just redraw the home content.
                when (val state = value as UIState<*>?) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Failure -> {
                        fragment.updateHomeContent()
                    }

                    is UIState.Success<*> -> {
                        fragment.updateHomeContent()
                    }

                    else -> throw NoWhenBranchMatchedException()
                }
            }

            // Wallet info state
            else -> {
                // Only success acts, and its data must be a WalletInfoModel or the cast throws. A
                // failure does nothing here.
                when (val state = value as UIState<*>?) {
                    is LoadingState -> fragment.showLoader()
                    is UIState.Success<*> -> {
                        (fragment.activity as MainActivity).handleWalletFlow(state.data as WalletInfoModel)
                    }

                    is UIState.Failure -> {}
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}

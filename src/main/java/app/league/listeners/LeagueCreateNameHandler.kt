/*
 * Drives the league-creation name step by action code. Code 0 handles creation UI states: it shows
 * the loader while loading, shows an error alert on failure, and moves on to the share section on
 * success. Code 1 shows the loader and requests a rewarded ad, passing a fresh handler with code 2
 * that receives the ad outcome. A true outcome stores the typed name in LeagueState and asks the
 * view model to create the league, whose state can then reach branch 0.
 */
package app.league.listeners

import app.config.LeagueState
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import ads.AdMobUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateNameFragment
import com.gartalin.fantaapp.common.other.LoadingState

class LeagueCreateNameHandler(private val fragment: LeagueCreateNameFragment, private val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                val state = value as UIState<*>
                when (state){
                    is LoadingState -> {
                        fragment.showLoader()
                    }
                    is UIState.Failure -> {
                        fragment.hideLoader()
                        fragment.showApiErrorAlert(state.error, R.string.home_alert_api_error_description)
                    }
                    is UIState.Success -> {
                        fragment.hideLoader()
                        (fragment.activity as LeagueCreateOrParticipateActivity).goToCreateShareSocialSection()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                fragment.showLoader()
                // The new handler with code 2 sends the ad result back into this class through the
                // else branch.
                AdMobUtil.loadWithRewardAd(fragment.requireActivity(), LeagueCreateNameHandler(fragment, 2))
            }
            else -> {
                // Called with the reward ad outcome
                if (value as Boolean) {
                    val name = fragment.binding.nameEt.text.toString()
                    LeagueState.setCurrentNameLeague(name)
                    // The loader is hidden before createLeague, and branch 0 shows it again if it
                    // receives a LoadingState.
                    fragment.hideLoader()
                    fragment.viewModel.createLeague(name)
                } else {
                    // A false outcome only clears the loader, so no name is stored and no league
                    // is created.
                    fragment.hideLoader()
                }
            }
        }
    }
}

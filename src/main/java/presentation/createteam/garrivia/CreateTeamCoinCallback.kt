/*
 * Handles the coin screen's buttons and the result of a rewarded ad, chosen by mode. Mode 0 shows
 * a loader and starts a rewarded ad. Mode 1 opens PremiumActivity through the fragment's result
 * launcher. Mode 2 navigates to the invitation-code step. Any other mode takes the ad's outcome as
 * a Boolean.
 */
package presentation.createteam.garrivia

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.findNavController
import app.config.UserSession
import app.ui.helpers.hideLoader
import app.ui.helpers.safelyNavigate
import app.ui.helpers.showLoader
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamCoinFragment
import ads.AdMobUtil

class CreateTeamCoinCallback(
    private val fragment: CreateTeamCoinFragment,
    private val mode: Int
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val it = p1 as View
                fragment.showLoader()
                // A fresh callback in mode 3 becomes the ad's result handler, so the outcome
                // arrives in the else branch below.
                AdMobUtil.loadWithRewardAd(fragment.requireActivity(), CreateTeamCoinCallback(fragment, 3))
            }
            1 -> {
                val it = p1 as View
                fragment.resultLauncher.launch(Intent(fragment.requireContext(), PremiumActivity::class.java), null)
            }
            2 -> {
                val it = p1 as View
                fragment.findNavController().safelyNavigate(R.id.action_createTeamCoinFragment_to_createTeamInvitationCodeFragment)
            }
            else -> {
                // The loader is hidden whatever the outcome. Only true adds coins and refreshes
                // the displayed count.
                fragment.hideLoader()
                if (p1 as Boolean) {
                    UserSession.incrementCoins()
                    fragment.updateCoins()
                }
            }
        }
    }
}

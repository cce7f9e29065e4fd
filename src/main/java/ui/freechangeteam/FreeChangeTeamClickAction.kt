/*
 * Handles the free change-team screen's actions, chosen by case index, and chains them through
 * callbacks. Case 0 shows a loader and loads a rewarded ad whose result comes back as the else
 * branch. Case 1 starts a one-shot purchase whose completion comes back as case 4. Case 4 marks
 * the payment flow and plays both coins, while the else branch, on a true result, adds a coin and
 * plays one of them. Cases 2 and 3 close the screen, and only case 2 sets a result.
 */
package ui.freechangeteam

import android.content.Intent
import ads.AdMobUtil
import app.domain.action.PremiumPlan
import app.ui.binding.ActivityFreeChangeTeamBinding
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.FreeChangeTeamActivity
import app.config.TeamSession
import app.ui.helpers.hideLoader
import app.ui.helpers.safePlayAnimation
import app.ui.helpers.showLoader
import app.util.BillingUtil

class FreeChangeTeamClickAction(private val activity: FreeChangeTeamActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                activity.showLoader()
                AdMobUtil.loadWithRewardAd(activity, FreeChangeTeamClickAction(activity, 5))
            }

            1 -> {
                BillingUtil.startBillingFlow(PremiumPlan.ONE_SHOT, FreeChangeTeamClickAction(activity, 4))
            }

            2 -> {
                // The screen's stored requestCode is used as the result code, so after case 4 has
                // set it to 201 the caller receives 201.
                activity.setResult(activity.requestCode, Intent())
                activity.finish()
            }

            3 -> {
                activity.finish()
            }

            4 -> {
                val bActivity = activity
                with(bActivity) {
                    requestCode = 201
                    (binding as ActivityFreeChangeTeamBinding).coinFirstIv.safePlayAnimation()
                    (binding as ActivityFreeChangeTeamBinding).coinSecondIv.safePlayAnimation()
                    (binding as ActivityFreeChangeTeamBinding).coinFirstIv.alpha = 1f
                    (binding as ActivityFreeChangeTeamBinding).coinSecondIv.alpha = 1f
                    // isPaymentFlow lets CoinAnimationListener re-enable the change-team button
                    // when a coin animation ends.
                    isPaymentFlow = true
                }
            }

            else -> {
                // The callback value must be a Boolean, or the cast throws. On false, only the
                // loader is hidden.
                if (p1 as Boolean) {
                    with(activity) {
                        TeamSession.incrementCoins()
                        setupContent2()
                        // After the increment, showSecondCoin decides which coin is animated: true
                        // plays the second coin and false plays the first.
                        TeamSession.showSecondCoin().apply {
                            if (this) {
                                (binding as ActivityFreeChangeTeamBinding).coinSecondIv.safePlayAnimation()
                                (binding as ActivityFreeChangeTeamBinding).coinSecondIv.alpha = 1f
                            } else {
                                (binding as ActivityFreeChangeTeamBinding).coinFirstIv.safePlayAnimation()
                                (binding as ActivityFreeChangeTeamBinding).coinFirstIv.alpha = 1f
                            }
                        }
                        hideLoader()
                    }
                } else {
                    activity.hideLoader()
                }
            }
        }
    }

}

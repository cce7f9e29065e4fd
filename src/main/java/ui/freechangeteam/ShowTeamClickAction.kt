/*
 * Dispatches the show-team screen's callbacks by case index. Cases 0, 2 and 3 react to UIState
 * values, showing the loader while loading and an API error alert on failure. On success they
 * close with a deleted-account result, confirm that team changing is enabled, or refresh team and
 * coins. Case 5 decides how a team change starts: the free change screen, a priced purchase
 * reported to case 7 (the else branch), or team creation. Case 1 forwards a string to
 * enableChangeTeamOneShot, and case 6 builds the settings popup.
 */
package ui.freechangeteam

import android.app.Activity
import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.PopupMenu
import app.domain.action.PremiumPlan
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.FreeChangeTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import app.config.AppConfig
import app.config.CampaignManager
import app.config.TeamSession
import app.constants.PreferenceKeys
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.gartalin.fantaapp.common.other.LoadingState
import app.util.BillingUtil
import app.util.SharedPrefUtil

class ShowTeamClickAction(private val activity: ShowTeamActivity, private val caseIndex: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> {
                // The value must be a UIState, or the cast throws. LoadingState is the loader
                // signal, and a state that matches no branch is ignored.
                when (val state = p1 as UIState<*>) {
                    is UIState.Success -> {
                        activity.hideLoader()
                        val intent = Intent()
                        // The result carries deletedAccount=true together with RESULT_OK.
                        intent.putExtra("deletedAccount", true)
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()
                    }

                    is UIState.Failure -> {
                        activity.hideLoader()
                        activity.showApiErrorAlert(state.error)
                    }

                    is LoadingState -> activity.showLoader()
                }
            }

            1 -> {
                // The argument is passed unchanged to the view model. A value that is not a String
                // makes the cast throw.
                activity.getTeamViewModel().enableChangeTeamOneShot(p1 as String)
            }

            2 -> {
                when (val state = p1 as UIState<*>) {
                    is UIState.Failure -> {
                        activity.hideLoader()
                        activity.showApiErrorAlert(state.error)
                    }

                    is LoadingState -> activity.showLoader()
                    is UIState.Success -> {
                        activity.hideLoader()
                        activity.onChangeTeamEnabled()
                    }
                }
            }

            3 -> {
                when (val state = p1 as UIState<*>) {
                    is UIState.Failure -> {
                        activity.hideLoader()
                        activity.showApiErrorAlert(state.error)
                    }

                    is LoadingState -> {
                        activity.showLoader()
                    }

                    is UIState.Success -> {
                        activity.updateTeam()
                        activity.updateCoins()
                        // updateTeam and updateCoins run directly. onTeamUpdated is posted to the
                        // main dispatcher, so it runs later on the main thread rather than inside
                        // this callback.
                        GlobalScope.launch(Dispatchers.Main) {
                            activity.onTeamUpdated()
                        }
                    }
                }
            }
            4 -> {
                activity.finish()
            }
            5 -> {
                // The one-shot flag is stored per access token, under the
                // CHANGE_TEAM_ONE_SHOT_ENABLED key followed by an underscore and the token.
                val accessToken = SharedPrefUtil.with().getString(PreferenceKeys.ACCESS_TOKEN_STORED, "")
                val changeTeamOneShotEnabled = SharedPrefUtil.with()
                    .getBoolean("${PreferenceKeys.CHANGE_TEAM_ONE_SHOT_ENABLED}_$accessToken", false)
                val canChangeTeam = TeamSession.showSecondCoin() || changeTeamOneShotEnabled
                val firstGpStartedInAbsolute = CampaignManager.isFirstGpStartedInAbsolute()

                // A coin or payment is needed only when no change is available and the first Gp
                // has already started. Otherwise team creation opens with request code 8 and a
                // true flag.
                if (!canChangeTeam && firstGpStartedInAbsolute) {
                    // A zero change counter sends the user to the free change screen with request
                    // code 9. A nonzero counter fetches the one-shot price, which is delivered to
                    // case 7.
                    if (TeamSession.getCounterChangeTeam() == 0) {
                        activity.startActivityForResult(Intent(activity, FreeChangeTeamActivity::class.java), 9)
                        activity.overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                    } else {
                        BillingUtil.getProductPrice(PremiumPlan.ONE_SHOT, ShowTeamClickAction(activity, 7))
                    }
                } else {
                    CreateTeamActivity.startForResult(activity, 8, true)
                }
            }
            6 -> {
                // A null view gives a null popup, and every later step is skipped through safe
                // calls, so nothing is shown.
                val btn = p1 as View?
                val popup = btn?.let { PopupMenu(activity, it) }
                popup?.menuInflater?.inflate(R.menu.settings_team_dropdown_menu, popup.menu)
                popup?.setOnMenuItemClickListener(ShowTeamMenuItemClickListener(activity))
                // When social sharing is disabled, the share_social entry stays in the inflated
                // menu but is hidden.
                if (!AppConfig.isShareSocialEnabled()) {
                    val shareSocialItem: MenuItem? = popup?.menu?.findItem(R.id.share_social)
                    if (shareSocialItem != null) {
                        shareSocialItem.isVisible = false
                    }
                }
                popup?.show()
            }
            else -> {
                val price = p1 as String
                // The alert is posted with runOnUiThread, so it is shown on the UI thread
                // whichever thread delivers the price.
                activity.runOnUiThread { activity.showChangeTeamPriceAlert(price) }
            }
        }
    }
}

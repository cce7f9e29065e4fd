/*
 * Runs one of a fixed set of click responses for the EvriBex screen, picked by the case index
 * given at construction. Case 1 opens team creation and closes the screen, or, once the
 * championship has ended, shows an alert. That alert's OK callback is another instance of this
 * class with case 0, so confirming it closes the screen too.
 */
package presentation.evribex.dashboard

import android.content.Intent
import android.text.SpannableString
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import app.config.AppConfig
import app.util.AlertDialogs
import app.util.TextFormatter

class EvriBexClickAction(private val activity: EvriBexActivity, private val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when (caseIndex) {
            0 -> {
                activity.finish()
            }

            1 -> {
                // Once the championship has ended, team creation is not offered. The season-ended
                // message, filled with AppConfig.seasonYear, is shown instead.
                if (!AppConfig.isChampionshipEnded) {
                    activity.startActivityForResult(Intent(activity, CreateTeamActivity::class.java), 2)
                    activity.finish()
                } else {
                    AlertDialogs.showCustomAlert(
                        activity,
                        R.drawable.ic_alert_logo,
                        SpannableString.valueOf(activity.getString(R.string.home_alert_api_error_title)),
                        TextFormatter.getHtmlText(
                            activity.getString(R.string.season_ended_message, AppConfig.seasonYear)
                        ),
                        R.string.button_ok,
                        continueCallback = EvriBexClickAction(activity, 0)
                    ).show()
                }
            }

            else -> {
                // Any index other than 0 or 1 also just closes the screen.
                activity.finish()
            }

        }
    }
}

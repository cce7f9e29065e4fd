/*
 * Runs one of several follow-up actions on a target object, chosen by kind. These are: the
 * dashboard contact flow, returning the target, invoking the target as a function, hiding loaders
 * on several screens, finishing league participation screens with RESULT_OK, or showing a loader
 * and loading a rewarded ad. The target is cast to the type each kind expects. Only kind 1 returns
 * something other than Unit.
 */
package quiz

import app.campaigns.ActionHandler
import ads.AdMobUtil
import android.app.Activity
import android.content.Intent
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateShareFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateInsertCodeFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import com.gartalin.fantaapp.presentation.sections.quiz.QuizDashboardActivity
import app.ui.helpers.hideLoader
import app.ui.helpers.showLoader
import app.evdenor.EvdeNorFragment
import ui.race.GpPilotsFragment

class QuizFlowCallback(
    private val target: Any,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            // finishAffinity closes this activity and the ones below it in its task before
            // contactUsFlow is called.
            0 -> (target as QuizDashboardActivity).run {
                finishAffinity()
                contactUsFlow()
            }
            1 -> return target
            // Whatever the function returns is discarded, and Unit is returned.
            2 -> (target as Function0<*>).invoke()
            3 -> (target as LeagueCreateShareFragment)
                .hideLoader()
            // The result is set on the host activity before it is finished, so the caller receives
            // RESULT_OK with an empty Intent.
            4 -> (target as LeagueParticipateInsertCodeFragment)
                .requireActivity()
                .setResult(Activity.RESULT_OK, Intent())
                .also {
                    target.requireActivity().finish()
                }
            5 -> (target as LeagueParticipateScanQrFragment)
                .requireActivity()
                .setResult(Activity.RESULT_OK, Intent())
                .also {
                    target.requireActivity().finish()
                }
            6 -> (target as EvriBexShareActivity)
                .hideLoader()
            7 -> (target as EvdeNorFragment)
                .hideLoader()
            else -> (target as GpPilotsFragment)
                .showLoader()
                .also { _ ->
                    AdMobUtil.loadWithRewardAd(
                        target.requireActivity(),
                        ActionHandler(
                            target,
                            28
                        )
                    )
                }
        }
        return Unit
    }
}

/*
 * Reacts only to the end of a Lottie coin animation. It sets the coin view to a fixed progress
 * value and, in the payment flow, re-enables the change-team button.
 */
package ui.freechangeteam

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.FreeChangeTeamActivity

class CoinAnimationListener(private val coinView: LottieAnimationView, private val activity: FreeChangeTeamActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        coinView.progress = 0.18f
        // Outside the payment flow, the button's enabled state is left unchanged.
        if (activity.isPaymentFlow) activity.binding.changeTeamBtn.isEnabled = true
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {

    }
}

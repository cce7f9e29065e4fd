/*
 * Animator listener for a Lottie view. When the animation ends, it sets the view's progress to the
 * fixed fraction 0.18; its other callbacks do nothing.
 */
package presentation.createteam.garrivia

import android.animation.Animator
import com.airbnb.lottie.LottieAnimationView

class RewardAnimationListener(private val animationView: LottieAnimationView) : Animator.AnimatorListener {

    override fun onAnimationCancel(p0: Animator) {
    }

    override fun onAnimationEnd(p0: Animator) {
        animationView.progress = 0.18f
    }

    override fun onAnimationRepeat(p0: Animator) {
    }

    override fun onAnimationStart(p0: Animator) {
    }
}

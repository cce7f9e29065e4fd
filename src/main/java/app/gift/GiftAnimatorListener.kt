/*
 * Keeps the gift activity's animationInProgress flag in step with an animator; GiftActionHandler
 * reads that flag to refuse new ad loads while an animation runs.
 */
package app.gift

import android.animation.Animator
import com.gartalin.fantaapp.presentation.sections.home.sections.gift.GiftActivity

class GiftAnimatorListener(private val activity: GiftActivity) : Animator.AnimatorListener {
    override fun onAnimationStart(animation: Animator) {
        activity.animationInProgress = true
    }

    override fun onAnimationEnd(animation: Animator) {
        activity.animationInProgress = false
        activity.onAnimationEndAction()
    }

    /**
     * A cancel only clears the flag; onAnimationEndAction runs from onAnimationEnd alone.
     */
    override fun onAnimationCancel(animation: Animator) {
        activity.animationInProgress = false
    }

    override fun onAnimationRepeat(animation: Animator) {}
}

/*
 * Animator listener that, when an animation ends, puts a view's scaleX and scaleY back to the
 * values captured at construction.
 */
package app.ui.helpers

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

class ScaleRestoreListener(
    private val view: View,
    private val currentScaleX: Float,
    private val currentScaleY: Float
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        view.scaleX = currentScaleX
        view.scaleY = currentScaleY
    }
}

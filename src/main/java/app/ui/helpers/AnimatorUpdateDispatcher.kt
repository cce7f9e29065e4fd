package app.ui.helpers

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.appcompat.app.AppCompatDialog

/**
 * Applies animatedValue to target according to kind. Other kinds do nothing.
 */
class AnimatorUpdateDispatcher(
    private val target: Any,
    private val kind: Int,

) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            0 -> {
                // Other target types are ignored here, while the other kinds cast target and throw
                // on a mismatch.
                if (target is CardView) {
                    target.radius = animation.animatedValue as Float
                }
            }

            1 -> {
                val value = animation.animatedValue as Float
                with(target as AppCompatDialog) {
                    this.window?.decorView?.translationX = value
                }
            }

            // Kinds 2-4 and the rest were library animators (no caller here).
            else -> {}
        }
    }
}

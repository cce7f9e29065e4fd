package app.ui.helpers

import android.animation.ValueAnimator
import androidx.cardview.widget.CardView
import androidx.drawerlayout.widget.DrawerLayout
import h4.v_2

/**
 * Applies animatedValue to target according to kind. Any kind other than 0–4 uses the zd.k_2
 * branch.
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
                with(target as h.j_2) {
                    this.window?.decorView?.translationX = value
                }
            }

            2 -> {
                (target as gd.c_2).run {
                    // Expects a value from 0 to 1. j gets it scaled to 0..255, so 0.5 gives 127,
                    // while x keeps the raw value.
                    val alpha = (animation.animatedValue as Float)
                    j.alpha = (alpha * 255).toInt()
                    x = alpha
                }
            }

            3 -> {
                (target as v_2).run {
                    if ((Z ?: h4.d_2.a) == h4.a_2.ENABLED) {
                        // Force re-render
                        invalidateSelf()
                    } else {
                        E?.r(b.b())
                    }
                }
            }

            4 -> {
                // Recomputed every frame from animatedFraction, so the scrim follows the
                // animation's progress.
                val startColor =yc.a_2.c(
                    animation.animatedFraction,
                    qd.c_2.a,0
                )
                (target as DrawerLayout).run {
                    setScrimColor(
                        l0.d_2.d(
                            -1728053248,
                            startColor
                        )
                    )
                }
            }

            else -> {
                (target as zd.k_2).run {
                    d.setAlpha(animation.animatedValue as Float)
                }
            }

        }
    }
}

/*
 * Runs one view effect chosen by kind when posted or used as an end action: a scale bounce, a
 * fade-in, a pulse, re-enabling clicks, or showing the soft keyboard. Kind 2 chains into kind 4
 * through withEndAction, and ClickDispatcher posts kind 3 to undo its click lock.
 */
package app.ui.helpers

import androidx.core.content.ContextCompat

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.view.View
import android.view.animation.BounceInterpolator
import android.view.inputmethod.InputMethodManager

class ViewEffectRunnable(
    private val view: View,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Bounce scale, then restore the original scale
            0 -> {
                // Scale is captured before the bounce so ScaleRestoreListener can put it back; the
                // animator itself ends at 1, so a view at 0.5 ends at 0.5, not 1.
                val currentScaleX = view.scaleX
                val currentScaleY = view.scaleY
                val scaleDown = ObjectAnimator.ofPropertyValuesHolder(
                    view,
                    PropertyValuesHolder.ofFloat("scaleX", 1.2f, 0.8f, 1f),
                    PropertyValuesHolder.ofFloat("scaleY", 1.2f, 0.8f, 1f),
                ).apply {
                    duration = 1000L
                    interpolator = BounceInterpolator()
                }
                scaleDown.start()
                scaleDown.addListener(ScaleRestoreListener(view, currentScaleX, currentScaleY))
            }

            // Re-enable clicks
            3 -> {
                view.apply {
                    isClickable = true
                }
            }

            4 -> {
                view.animate()
                    .scaleX(1f).scaleY(1f)
                    .setDuration(200L)
                    .start()
            }

            // Show soft keyboard
            5 -> with(ContextCompat.getSystemService(view.context, InputMethodManager::class.java)) {
                this?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
            }

            // Grows to 1.2 over 400 ms, then kind 4 shrinks back to 1 over 200 ms.
            2 -> view.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .setDuration(400L)
                .withEndAction(
                    ViewEffectRunnable(
                        view,
                        4
                    )
                )
                .start()

            1 -> {
                val animation = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
                animation.duration = 1000L
                animation.start()
            }

            else -> with(view.context.getSystemService("input_method") as InputMethodManager) {
                // Unlike kind 5, this shows the keyboard with no flags.
                this?.showSoftInput(view, 0)
            }

        }
    }
}

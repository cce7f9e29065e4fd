/*
 * Runs the Garrivia component's arrival as a Runnable in two stages, chosen by kind. Kind 0 resets
 * the scale and places the component one full screen height above its resting spot. It then shows
 * the component, slides it down over two seconds with deceleration, plays the car sound and posts
 * a kind-1 instance to the main thread. Any other kind reveals and starts the smoke Lottie view in
 * the component's binding.
 */
package app.garrivia.anim

import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Looper
import android.view.animation.DecelerateInterpolator
import app.ui.helpers.show
import app.util.SoundPlayer
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.components.garrivia.GarriviaComponent

/**
 * Animations of the Garrivia component.
 *  - [kind] = 0 → entrance: drop in from above, play the car sound, schedule the smoke
 *  - [kind] = anything else → show and play the smoke animation
 */
internal class GarriviaAnimation(
    private val component: GarriviaComponent,
    private val kind: Int
) : Runnable {

    override fun run() {
        if (kind == 0) {
            val width = component.resources.displayMetrics.heightPixels
            component.translationY = -width.toFloat()
            component.scaleX = 1f
            component.scaleY = 1f
            component.show()

            ObjectAnimator.ofFloat(component, "translationY", -width.toFloat(), 0f).apply {
                duration = 2000L
                interpolator = DecelerateInterpolator()
                start()
            }

            SoundPlayer.playSound(component.context, R.raw.car_sound)
            // The 1400 ms delay starts the smoke while the 2000 ms drop is still slowing down.
            Handler(Looper.getMainLooper()).postDelayed(
                GarriviaAnimation(component, 1),
                1400L
            )
        } else {
            component.binding.lottieAnimationSmoke.apply {
                show()
                playAnimation()
            }
        }
    }
}

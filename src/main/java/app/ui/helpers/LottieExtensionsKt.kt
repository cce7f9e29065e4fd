package app.ui.helpers

import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import com.airbnb.lottie.LottieAnimationView

/**
 * Plays the animation if [PreferenceKeys.SETTINGS_ANIMATIONS] is on and it is not already playing.
 * */
fun LottieAnimationView.safePlayAnimation() {
    // The preference defaults to false, so animations stay off until enabled. A running animation
    // is not restarted.
    if (SharedPrefUtil.with().getBoolean(
            PreferenceKeys.SETTINGS_ANIMATIONS,
            false
        ) && !isAnimating
    ) {
        playAnimation()
    }
}

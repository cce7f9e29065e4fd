package app.onboarding

import android.widget.CompoundButton
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil

/**
 * Listener that saves the checked state under the onboarding preference key
 */
class OnBoardingCheckedListener : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // Each toggle overwrites the onboarding flag, so the last checked state wins.
        SharedPrefUtil.with().save(PreferenceKeys.ON_BOARDING, isChecked)
    }
}

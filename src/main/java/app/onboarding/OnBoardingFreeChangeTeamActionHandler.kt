/*
 * Click handler for OnBoardingFreeChangeTeamActivity: actionType 0 closes the screen and reports
 * success to the caller, while any other value closes it without setting a result.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingFreeChangeTeamActivity

/**
 * Action handler for OnBoardingFreeChangeTeamActivity
 */
class OnBoardingFreeChangeTeamActionHandler internal constructor(private val activity: OnBoardingFreeChangeTeamActivity, private val actionType: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                // Must run before finish(); without it the calling activity receives
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }

            else -> activity.finish()
        }
    }
}

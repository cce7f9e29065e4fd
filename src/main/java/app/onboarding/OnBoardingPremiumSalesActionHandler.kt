/*
 * Click handler for OnBoardingPremiumSalesActivity: actionType 0 closes the screen and reports
 * success to the caller, while any other value closes it with no result set.
 */
package app.onboarding

import android.app.Activity
import android.content.Intent
import android.view.View
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingPremiumSalesActivity

/**
 * Action handler for OnBoardingPremiumSalesActivity
 */
class OnBoardingPremiumSalesActionHandler internal constructor(private val activity: OnBoardingPremiumSalesActivity, private val actionType: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionType) {
            0 -> {
                // Set before finish() so the caller sees RESULT_OK; otherwise it gets
                // RESULT_CANCELED.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }

            else -> activity.finish()
        }
    }
}

/*
 * Click handler for OnBoardingActivity that closes the screen; every actionType value ends in
 * finish(), so the number passed in changes nothing.
 */
package app.onboarding

import android.view.View
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingActivity

/**
 * Action handler for OnBoardingActivity
 */
class OnBoardingActionHandler internal constructor(private val activity: OnBoardingActivity, private val actionType: Int) : (View) -> Unit {

    override fun invoke(view: View) {
        when (actionType) {
            0 -> activity.finish()

            else -> activity.finish()
        }
    }
}

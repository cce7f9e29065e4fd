/*
 * Handles premium screen events as a plain function, so one class can serve as several callbacks,
 * each fixed by handlerType. A plan event starts billing and passes an ActionLambda that carries
 * the activity and the plan. A purchase UIState shows or hides the loader, shows an error alert,
 * or finishes with RESULT_OK.
 */
package app.premium2

import android.app.Activity
import android.content.Intent
import com.gartalin.fantaapp.common.other.LoadingState
import app.domain.action.PremiumPlan
import app.home.adapter.ActionLambda
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import app.util.BillingUtil
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity

// handlerType 0 starts the billing flow for a plan, 1 closes the screen, any other value handles the purchase state
class PremiumEventHandler(
    private val activity: PremiumActivity,
    private val handlerType: Int,
) : (Any?) -> Unit {

    override fun invoke(param: Any?) {
        when (handlerType) {
            0 -> {
                val plan = param as PremiumPlan
                BillingUtil.startBillingFlow(
                    plan,
                    ActionLambda(14, activity, plan),
                )
            }

            1 -> activity.finish()

            else -> {
                // The cast is unchecked, so any param other than a UIState throws
                // ClassCastException.
                val state = param as UIState<*>
                when (state) {
                    is LoadingState -> activity.showLoader()
                    is UIState.Failure -> {
                        // The loader is hidden before the alert so it does not stay on screen over
                        // the error.
                        activity.hideLoader()
                        activity.showApiErrorAlert(state.error)
                    }
                    is UIState.Success<*> -> {
                        activity.hideLoader()
                        // RESULT_OK with an empty Intent is returned to the calling activity
                        // before this screen closes.
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                }
            }
        }
    }
}

/*
 * Handles quiz dashboard callbacks, chosen by the action code given when the callback is built.
 * Action 0 sends an empty answer for VelleRiaStore.questionId and observes the reply. Action 1
 * closes the activity. Any other code treats the argument as a UIState: it shows the loader while
 * loading, shows API errors on failure, and on success opens QuizStartActivity or an alert.
 */
package quiz

import androidx.lifecycle.Observer
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.presentation.sections.quiz.QuizDashboardActivity
import com.gartalin.fantaapp.presentation.sections.quiz.QuizStartActivity
import app.ui.helpers.hideLoader
import app.ui.helpers.showApiErrorAlert
import app.ui.helpers.showLoader
import com.gartalin.fantaapp.common.other.LoadingState
import app.config.VelleRiaStore
import app.util.AlertDialogs

class QuizDashboardCallback(
    private val activity: QuizDashboardActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (action) {
            0 -> with(activity) {
                viewModel.setAnswerQuiz(null, VelleRiaStore.questionId)
                // The observer is a new instance with action 2, so each emission reaches the
                // UIState branch.
                viewModel.setAnswerQuiz.observe(this@with, Observer(QuizDashboardCallback(activity, 2)))
            }
            1 -> {
                activity.finish()
            }
            else -> with(activity) {
        // Here o must be a UIState, because the cast throws for any other value.
        when (val state = o as UIState<*>) {
            is LoadingState -> { showLoader() }
            is UIState.Failure -> {
                hideLoader()
                showApiErrorAlert(errorMessage = state.error)
            }
            is UIState.Success<*> -> {
                hideLoader()
                // When this check returns false, a success only hides the loader.
                if (VelleRiaStore.checkIfQuizIsAvailable()) {
                    // The start screen opens only if a quiz exists and its question is non-empty.
                    // Otherwise the alert is shown, and its continue button runs QuizFlowCallback
                    // kind 0.
                    if(VelleRiaStore.quiz != null && !VelleRiaStore.quiz?.question.isNullOrEmpty()){
                        // 19 is the request code for the quiz result
                        QuizStartActivity.startForResult(activity, 19)
                    }else{
                        AlertDialogs.showCustomAlert(
                            activity,
                            titleRes = R.string.change_team_alert_expired_title,
                            logoRes = R.drawable.ic_alert_logo,
                            continueRes = R.string.personal_area_contact_us,
                            cancelRes = R.string.button_ok,
                            continueCallback = QuizFlowCallback(activity, 0)).show()
                    }
                }
                }
        }
            }
        }
    }
}

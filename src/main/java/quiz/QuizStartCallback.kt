/*
 * Handles quiz start screen callbacks, chosen by the action code given when the callback is built.
 * For action 0 with true, it hides the loader, locks and dims the question and answers, replaces
 * the continue button with close, and fills the result panel with a correct or wrong message. It
 * then resets the quiz state in VelleRiaStore. Action 1 submits the answer, and any other code
 * finishes the activity with RESULT_OK.
 */
package quiz

import android.app.Activity
import android.content.Intent
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.sections.quiz.QuizStartActivity
import app.ui.helpers.hide
import app.ui.helpers.safePlayAnimation
import app.ui.helpers.show
import app.config.VelleRiaStore
import app.util.LoaderHelper
import app.util.TextFormatter

class QuizStartCallback(
    private val activity: QuizStartActivity,
    private val action: Int
) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (action) {
            0 -> {
                // o must be a Boolean. On false only the loader is hidden.
                if (o as Boolean) {
                    with(activity) {
                        LoaderHelper.hideLoader(this)
                        // Disabling all four answers stops the choice from changing once the
                        // result is shown.
                        binding.answer1.isEnabled = false
                        binding.answer2.isEnabled = false
                        binding.answer3.isEnabled = false
                        binding.answer4.isEnabled = false
                        // An alpha of 0.3 dims the progress bar, question, counter and answers so
                        // they look inactive beside the result panel.
                        binding.progressbar.alpha = 0.3F
                        binding.questionTv.alpha = 0.3F
                        binding.counterTv.alpha = 0.3F
                        binding.counterIv.alpha = 0.3F
                        binding.answer1.alpha = 0.3F
                        binding.answer2.alpha = 0.3F
                        binding.answer3.alpha = 0.3F
                        binding.answer4.alpha = 0.3F
                        binding.continueBtn.hide()
                        binding.closeBtn.show()
                        binding.containerResultCl.show()
                        // If no answer is checked, the same wrong-answer message as for a wrong
                        // choice is shown.
                        if(binding.answer1.isChecked || binding.answer2.isChecked || binding.answer3.isChecked || binding.answer4.isChecked) {
                            val answerIndex = getSelectedAnswerIndex()
                            // If getSelectedAnswerIndex returns a negative index, the wrong-answer
                            // branch runs even though a button is checked.
                            if(answerIndex >= 0 && VelleRiaStore.checkIfAnswerIsCorrect(answerIndex)) {
                                with(binding) {
                                    messageIv.setImageResource(R.drawable.ic_quiz_correct)
                                    // The points value is put into the string resource, and the
                                    // result is rendered as HTML.
                                    messageTv.text = TextFormatter.getHtmlText(getString(R.string.quiz_correct_answer,
                                        VelleRiaStore.fantaPoints.toString()
                                    ))
                                    lottieAnimation.show()
                                    lottieAnimation.safePlayAnimation()
                                }
                            }else{
                                with(binding) {
                                    messageIv.setImageResource(R.drawable.ic_alert_info)
                                    // The correct answer from VelleRiaStore is put into the
                                    // wrong-answer message.
                                    messageTv.text = TextFormatter.getHtmlText(getString(R.string.quiz_wrong_answer,
                                        VelleRiaStore.correctAnswer
                                    ))
                                }
                            }
                        }else{
                            with(binding) {
                                messageIv.setImageResource(R.drawable.ic_alert_info)
                                messageTv.text = TextFormatter.getHtmlText(
                                    getString(
                                        R.string.quiz_wrong_answer,
                                        VelleRiaStore.correctAnswer
                                    )
                                )
                            }
                        }

                        // The reset comes after both messages are built, because they read
                        // fantaPoints and correctAnswer from VelleRiaStore.
                        VelleRiaStore.resetQuiz()
                    }
                } else {
                    LoaderHelper.hideLoader(activity)
                }
            }
            1 -> {
                activity.submitAnswer()
            }
            else -> {
                // The screen that started this activity for a result receives RESULT_OK with an
                // empty Intent.
                activity.setResult(Activity.RESULT_OK, Intent())
                activity.finish()
            }
        }
    }
}

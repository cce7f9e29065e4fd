/*
 * Runs the quiz countdown, and it must be built with a Ref.IntRef shared with the activity. Each
 * one-second tick writes that counter and the remaining whole seconds to the activity's views, and
 * when time runs out the answer is submitted.
 */
package quiz

import android.os.CountDownTimer
import com.gartalin.fantaapp.presentation.sections.quiz.QuizStartActivity
import kotlin.jvm.internal.Ref

class QuizCountdownTimer(
    private val activity: QuizStartActivity,
    private val secondsLeft: Ref.IntRef,
    millisInFuture: Long
) : CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // This is a post-decrement, so the current value is shown first and then the shared
        // counter drops by one.
        activity.binding.counterTv.text = secondsLeft.element--.toString()
        // The progress bar gets whole seconds, so 4999 ms remaining shows as 4.
        activity.binding.progressbar.progress = (millisUntilFinished / 1000).toInt()
    }

    override fun onFinish() {
        activity.apply {
            binding.counterTv.text = "0"
            binding.progressbar.progress = -1
            submitAnswer()
        }
    }
}

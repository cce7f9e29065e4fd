package app.quiz

import com.gartalin.fantaapp.common.other.UIState

/**
 * Routes a repository result into the view model: kind 0 sets answerData, any other kind sets
 * quizData.
 */
class QuizStateCallback(val owner: QuizViewModel, val kind: Int): (UIState<*>) -> Unit {
    override fun invoke(p1: UIState<*>) {
        when(kind) {
            0 -> owner.answerData
            else -> owner.quizData
        }.setValue(p1)
    }
}

package app.quiz

import app.callback.ResultCallback
import com.gartalin.fantaapp.common.other.UIState

class QuizStateCallback(val owner: QuizViewModel, val kind: Int): ResultCallback {
    override fun invoke(p1: Any?): Any? {
        return when(kind) {
            0 -> owner.answerData
            else -> owner.quizData
        }.setValue(p1 as UIState<*>).let {  }
    }
}

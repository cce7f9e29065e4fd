package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.f0_2
import app.quiz2.QuizRepository
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData

class QuizViewModel(
    val repository: QuizRepository
) : ViewModel() {

    val quizData: MutableStateLiveData = MutableStateLiveData()

    val getQuiz: f0_2
        get() = quizData

    fun getQuiz(language: String) {
        quizData.value = (LoadingState)
        repository.getQuiz(language, QuizStateCallback(this, 1))
    }

    val answerData: MutableStateLiveData = MutableStateLiveData()

    val setAnswerQuiz: f0_2
        get() = answerData

    fun setAnswerQuiz(questionId: Int?, examId: Int?) {
        answerData.value = (LoadingState)
        repository.setAnswerId(questionId, examId, QuizStateCallback(this, 0))
    }

}

package app.quiz

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import app.quiz2.QuizRepository
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData
import com.gartalin.fantaapp.common.other.UIState

/**
 * Exposes quiz and answer state to the UI as LiveData. Each request first sets LoadingState, then
 * gives the repository a QuizStateCallback whose kind picks which LiveData gets the result.
 */
class QuizViewModel(
    val repository: QuizRepository
) : ViewModel() {

    val quizData: MutableStateLiveData<UIState<*>> = MutableStateLiveData()

    /**
     * This is a read-only view of quizData; the property shares its name with the loader function
     * below.
     */
    val getQuiz: LiveData<UIState<*>>
        get() = quizData

    fun getQuiz(language: String) {
        quizData.value = (LoadingState)
        repository.getQuiz(language, QuizStateCallback(this, 1)::invoke)
    }

    val answerData: MutableStateLiveData<UIState<*>> = MutableStateLiveData()

    val setAnswerQuiz: LiveData<UIState<*>>
        get() = answerData

    /**
     * Null ids are passed through to the repository unchanged.
     */
    fun setAnswerQuiz(questionId: Int?, examId: Int?) {
        answerData.value = (LoadingState)
        repository.setAnswerId(questionId, examId, QuizStateCallback(this, 0)::invoke)
    }

}

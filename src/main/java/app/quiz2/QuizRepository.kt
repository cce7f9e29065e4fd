/*
 * Fetches a quiz for a language and posts the chosen answer, each reporting through a UIState.
 */
package app.quiz2

import com.gartalin.fantaapp.common.other.UIState

/** The quiz endpoints for QuizViewModel. */
interface QuizRepository {
    fun getQuiz(language: String, result: (UIState<*>) -> Unit)
    fun setAnswerId(answerId: Int?, questionId: Int?, result: (UIState<*>) -> Unit)
}

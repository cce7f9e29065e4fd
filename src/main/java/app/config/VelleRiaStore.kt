/*
 * Keeps the current quiz in one shared slot and derives each value from it on every read. With no
 * quiz or no matching entry, the fallbacks are 10 to answer, 3 points, an empty answer or -1.
 */
package app.config

import com.gartalin.fantaapp.data.remote.dto.quiz.Quiz

/**
 * The quiz last fetched from the backend (set by QuizRepositoryImpl, cleared once answered).
 */
object VelleRiaStore {

    var data: Quiz? = null

    val quiz: Quiz? get() = data

    val timeToAnswer: Int get() = data?.elapsedQuiz ?: 10

    val fantaPoints: Int get() = data?.fantaPointsQuiz ?: 3

    val questionId: Int? get() = data?.questionID

    val correctAnswer: String get() = data?.answer?.firstOrNull { it.isCorrect }?.answer.orEmpty()

    fun checkIfQuizIsAvailable(): Boolean = data != null

    /**
     * An index outside the answers gives -1 instead of an error.
     */
    fun getAnswerId(index: Int): Int = data?.answer?.getOrNull(index)?.answerId ?: -1

    fun checkIfAnswerIsCorrect(index: Int): Boolean = data?.answer?.getOrNull(index)?.isCorrect == true

    fun resetQuiz() {
        data = null
    }
}

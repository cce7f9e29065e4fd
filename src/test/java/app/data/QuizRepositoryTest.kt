/*
 * Checks that QuizRepositoryImpl.getQuiz follows the stored last sync's quizAvailable flag and
 * keeps the fetched quiz in VelleRiaStore.data.
 */
package app.data

import app.config.VelleRiaStore
import app.quiz2.QuizRepositoryImpl
import app.testing.Backend
import app.testing.Backend.await
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class QuizRepositoryTest {
    private val repository = QuizRepositoryImpl(Gson())

    @Test
    fun aQuizIsFetchedOnlyWhenTheLastSyncOffersOne() {
        Backend.signIn("player-token")
        DatabaseManager.getInstance().addLastSync(LastSyncResponse(quizAvailable = false))
        assertEquals(UIState.Failure("No quiz."), await { repository.getQuiz("en", it) })

        DatabaseManager.getInstance().addLastSync(LastSyncResponse(quizAvailable = true))
        val quiz = await { repository.getQuiz("en", it) }
        // The success carries the same value that was stored in VelleRiaStore.data.
        assertEquals(quiz, UIState.Success(VelleRiaStore.data))
        assertNotNull(VelleRiaStore.data)

        // After signing out, another fetch leaves VelleRiaStore.data null, so the earlier quiz is
        // not kept.
        Backend.signIn("")
        await { repository.getQuiz("en", it) }
        assertNull(VelleRiaStore.data)
    }
}

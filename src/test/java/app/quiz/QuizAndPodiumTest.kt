package app.quiz

import android.os.Looper
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import app.config.VelleRiaStore
import app.constants.PreferenceKeys
import app.jalvovia.JalvoViaAdapter
import app.quiz2.QuizRepositoryImpl
import app.testing.Backend
import app.testing.Screens.await
import app.testing.Screens
import app.testing.Screens.waitFor
import app.testing.Screens.watchAd
import app.util.SharedPrefUtil
import backend.Guess
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity.JalvoViaActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment
import com.gartalin.fantaapp.presentation.sections.quiz.QuizDashboardActivity
import com.gartalin.fantaapp.presentation.sections.quiz.QuizStartActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** Daily quiz and guess the podium, through their screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class QuizAndPodiumTest {
    private val game get() = Backend.standIn.game

    /** Home fetches the quiz; the dashboard's start opens the question (request 19). */
    private fun openQuestion(token: String): QuizStartActivity {
        Screens.load(token)
        // Awaited first, so the fetch has finished before the dashboard is built.
        await { QuizRepositoryImpl(Gson()).getQuiz("en", it) }
        val dashboard = Robolectric.buildActivity(QuizDashboardActivity::class.java).setup().get()
        dashboard.binding.startBtn.performClick()
        // The start click may open the question later, so the test polls before taking the started
        // intent.
        waitFor { shadowOf(dashboard).peekNextStartedActivityForResult() != null }
        val next = shadowOf(dashboard).nextStartedActivityForResult
        assertEquals(19, next.requestCode)
        return Robolectric.buildActivity(QuizStartActivity::class.java, next.intent).setup().get()
    }

    /**
     * The bot's team, read under the game's lock; throws if the account or its team is absent.
     */
    private fun team(token: String) = synchronized(game) { game.account(token)!!.team!! }

    @Test
    fun rightAnswerEarnsTheQuizPoints() {
        val activity = openQuestion("bot-1")
        activity.binding.answer1.isChecked = true // "25": the right answer of the first question
        activity.binding.continueBtn.performClick()
        // The result checks come after watchAd, which plays the ad through.
        watchAd()
        assertEquals(View.VISIBLE, activity.binding.containerResultCl.visibility)
        // 3 is the value of a right answer, and the server later adds it to the team's quizPoints.
        assertTrue(activity.binding.messageTv.text.contains("3"))
        waitFor { team("bot-1").quizPoints == 3 }
    }

    @Test
    fun wrongAnswerShowsTheRightOneAndEarnsNothing() {
        val activity = openQuestion("bot-2")
        activity.binding.answer2.isChecked = true
        activity.binding.continueBtn.performClick()
        watchAd()
        // After a wrong pick, the message names the right answer, 25.
        assertTrue(activity.binding.messageTv.text.contains("25"))
        // The server records answer 2 for question 1, and the team earns no points.
        waitFor { synchronized(game) { game.account("bot-2")!!.answers[1] } == 2 }
        assertEquals(0, team("bot-2").quizPoints)
    }

    @Test
    fun timeElapsedSubmitsNothingAndCountsAsWrong() {
        val activity = openQuestion("bot-3")
        // Eleven seconds of looper time let the question's countdown reach 0, so time runs out
        // with no answer.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        watchAd()
        assertEquals("0", activity.binding.counterTv.text.toString())
        assertTrue(activity.binding.messageTv.text.contains("25"))
        // No answer reached the server, and the stored quiz is cleared.
        assertTrue(synchronized(game) { game.account("bot-3")!!.answers.isEmpty() })
        assertNull(VelleRiaStore.data)
    }

    @Test
    fun noQuizLeftOpensNoQuestion() {
        // Answers already stored for questions 1, 2 and 3 leave no quiz available for bot-4.
        synchronized(game) { game.account("bot-4")!!.answers.putAll(mapOf(1 to 1, 2 to 4, 3 to 8)) }
        Screens.load("bot-4")
        await { QuizRepositoryImpl(Gson()).getQuiz("en", it) }
        assertFalse(VelleRiaStore.checkIfQuizIsAvailable())
        val dashboard = Robolectric.buildActivity(QuizDashboardActivity::class.java).setup().get()
        dashboard.binding.startBtn.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Start opens nothing when no quiz is available.
        assertNull(shadowOf(dashboard).nextStartedActivityForResult)
    }

    private fun openPodium(token: String): JalvoViaDashboardFragment {
        Screens.load(token)
        // The landing flag is saved before the activity starts; the test then expects the
        // dashboard as the host's first fragment.
        SharedPrefUtil.with().save(PreferenceKeys.GUESS_LANDING, true)
        val activity = Robolectric.buildActivity(JalvoViaActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_guess_podium) as NavHostFragment
        // Idles the looper so the navigation host has added its start fragment before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        return host.childFragmentManager.fragments.first() as JalvoViaDashboardFragment
    }

    private fun tap(fragment: JalvoViaDashboardFragment, position: Int) {
        val rv = fragment.binding.pilotsRv
        // The list is measured and laid out at a fixed 1080×4000, so the rows at the tapped
        // positions get view holders. Without layout, findViewHolderForAdapterPosition would
        // return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun threePickedDriversAreSentAsTheGuess() {
        val fragment = openPodium("bot-5")
        listOf(0, 1, 2).forEach { tap(fragment, it) }
        // The drivers' ids, in podiumPilots order, must match the saved guess's first, second and
        // third.
        val picks = (fragment.binding.pilotsRv.adapter as JalvoViaAdapter).podiumPilots.map { it.id }
        assertTrue(fragment.binding.startBtn.isEnabled)
        with(fragment.binding) { assertTrue(listOf(firstPodium, secondPodium, thirdPodium).all { it.visibility == View.VISIBLE }) }
        fragment.binding.startBtn.performClick()
        watchAd()
        // The guess is stored under the next campaign's id.
        val next = synchronized(game) { game.nextCampaign()!!.id }
        waitFor { team("bot-5").guesses[next]?.let { listOf(it.first, it.second, it.third) } == picks }
    }

    @Test
    fun podiumNeedsThreeDistinctDrivers() {
        val fragment = openPodium("bot-6")
        tap(fragment, 0)
        tap(fragment, 0) // a second tap takes the driver off again
        tap(fragment, 1)
        tap(fragment, 2)
        // Tapping position 0 twice removes that driver, which leaves drivers 1 and 2. Start stays
        // disabled until a third distinct driver, at position 3, is tapped.
        assertEquals(2, (fragment.binding.pilotsRv.adapter as JalvoViaAdapter).podiumPilots.size)
        assertFalse(fragment.binding.startBtn.isEnabled)
        tap(fragment, 3)
        assertTrue(fragment.binding.startBtn.isEnabled)
    }

    @Test
    fun savedGuessIsShownAgain() {
        // A guess stored before the screen opens, in the order d3, d1, d5.
        synchronized(game) { team("bot-7").guesses[game.nextCampaign()!!.id] = Guess("d3", "d1", "d5") }
        val fragment = openPodium("bot-7")
        val names = listOf(fragment.binding.firstPodiumLayout, fragment.binding.secondPodiumLayout, fragment.binding.thirdPodiumLayout)
            .map { it.nameTv.text.toString() }
        // Each name shows as the first name, then the surname in upper case; for example, name A
        // and surname b show as "A B".
        val expected = listOf("d3", "d1", "d5").map { id -> synchronized(game) { game.driver(id)!!.let { "${it.name} ${it.surname.uppercase()}" } } }
        assertEquals(expected, names)
    }
}

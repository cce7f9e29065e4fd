/*
 * Checks the rules that team creation and change rest on. It does so partly through TeamViewModel
 * calls that reach TeamTestEnv.backend and partly through the create and show screens. save posts
 * through a fresh view model and blocks in await until getMyTeam hands over a value, so each call
 * returns the outcome of that one post. signIn resets the session singletons, and the tests then
 * arrange TeamSession.myTeam, the backend account or the local campaign dates directly before
 * acting.
 */
package team

import app.config.ParticipantManager
import app.config.TeamSession
import app.constants.ApiConstants
import app.team.TeamRemoteSource
import app.testing.Screens.await
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.team.Team
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseCaptainFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseNameFragment
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.FreeChangeTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import team.TeamTestEnv.backend
import team.TeamTestEnv.step

/** The rules the team jobs rest on: budget and member count, captain, change window, one-shot change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class TeamRulesTest {

    /**
     * This returns the n lowest-cost drivers as a mutable list. For example, costs 10, 12, 15, 20,
     * 22 and 30 with n = 5 keep all but the 30.
     */
    private fun cheapest(n: Int) = ParticipantManager.getParticipantListOrderByCost().sortedBy { it.cost }.take(n).toMutableList()

    private fun garrivia() = ParticipantManager.getGarriviaList().first().id

    /**
     * await attaches an observer to getMyTeam and returns the first value passed to done, so the
     * result is the state the view model posts for this save.
     */
    private fun save(team: Team): UIState<*> = TeamViewModel(TeamRemoteSource(Gson())).run {
        saveMyTeam(team)
        await { done -> getMyTeam.observeForever { done(it) } }
    }

    @Test
    fun aTeamNeedsFiveDriversWithinTheBudgetOrNothingIsPosted() {
        TeamTestEnv.signIn("rules-1-token")
        // Four drivers, and five drivers taken from the most expensive end, must both be refused
        // with ERROR_PARTICIPANTS, and the account must still have no team afterwards.
        val four = save(Team(teamName = "Four", participants = cheapest(4)))
        val expensive = save(Team(teamName = "Dear", participants = ParticipantManager.getParticipantListOrderByCost()
            .sortedByDescending { it.cost }.take(5).toMutableList()))
        assertEquals(ApiConstants.ERROR_PARTICIPANTS, (four as UIState.Failure).error)
        assertEquals(ApiConstants.ERROR_PARTICIPANTS, (expensive as UIState.Failure).error)
        assertEquals(null, backend.game.account("rules-1-token")!!.team)
        // The same rules pass with the five cheapest drivers and a garrivia, which shows that the
        // refusals came from count and cost.
        assertTrue(save(Team(teamName = "Five", participants = cheapest(5), garrivia = garrivia())) is UIState.Success<*>)
    }

    @Test
    fun oneCaptainWhoseGarriviaCannotBeChosen() {
        TeamTestEnv.signIn("rules-2-token")
        // The captain step lists the session's picks, so five are set before the activity starts;
        // navigate then jumps straight to that step.
        TeamSession.myTeam.participants = cheapest(5)
        val create = Robolectric.buildActivity(CreateTeamActivity::class.java).setup().get()
        create.navController.navigate(com.aloiadavide.fonefantasy.R.id.createTeamChooseCaptainFragment)
        val captain = create.step() as CreateTeamChooseCaptainFragment
        assertFalse(captain.binding.continueBtn.isEnabled)
        captain.binding.firstPilot.performClick()
        // After tapping first and then third, only the third pick (index 2) is captain, so a new
        // choice replaces the old one instead of adding a second captain.
        captain.binding.thirdPilot.performClick()
        val chosen = TeamSession.myTeam.participants!![2]
        assertEquals(listOf(chosen), TeamSession.myTeam.participants!!.filter { it.isCapitan })
        assertTrue(captain.binding.continueBtn.isEnabled)
        // The chosen captain's garrivia must show as disabled in the list offered on the garrivia
        // step.
        assertFalse(TeamSession.getAllGarriviaExceptedCaptain().first { it.garriviaId == chosen.id_garrivia }.isEnable)
    }

    @Test
    fun aNameOutsideSixToSixteenCharactersIsRefusedWithTheRuleShown() {
        TeamTestEnv.signIn("rules-6-token")
        val create = Robolectric.buildActivity(CreateTeamActivity::class.java).setup().get()
        create.navController.navigate(com.aloiadavide.fonefantasy.R.id.createTeamChooseNameFragment)
        val naming = create.step() as CreateTeamChooseNameFragment
        assertEquals(android.view.View.GONE, naming.binding.teamNameErrorTv.visibility)
        // "Racer" has 5 characters, one under the minimum of 6, so the error shows and continue is
        // disabled; "Racers" has 6, which hides the error and enables continue.
        naming.binding.nameEt.setText("Racer")
        assertEquals(android.view.View.VISIBLE, naming.binding.teamNameErrorTv.visibility)
        assertTrue(naming.binding.teamNameErrorTv.text.contains("6 to 16"))
        assertFalse(naming.binding.continueBtn.isEnabled)
        naming.binding.nameEt.setText("Racers")
        assertEquals(android.view.View.GONE, naming.binding.teamNameErrorTv.visibility)
        assertTrue(naming.binding.continueBtn.isEnabled)
    }

    @Test
    fun beforeTheFirstGpTheTeamChangesFreelyAfterItTheCoinsScreenOpens() {
        TeamTestEnv.signIn("bot-7")
        val started = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        started.binding.changeTeamButton.performClick()
        // With the seeded dates for bot-7, the change button leads to FreeChangeTeamActivity, the
        // coin screen.
        assertEquals(FreeChangeTeamActivity::class.java.name, shadowOf(started).nextStartedActivity.component!!.className)

        val campaigns = DatabaseManager.getInstance().getAllCampaigns()
        // Every campaign's start is moved one day (86,400,000 ms) into the future so that no GP
        // has begun. A newly built ShowTeamActivity then opens CreateTeamActivity with
        // isChangeTeamFlow set.
        DatabaseManager.getInstance().addCampaigns(campaigns.map { it.copy(dateStart = System.currentTimeMillis() + 86_400_000L) }, 0)
        val open = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        open.binding.changeTeamButton.performClick()
        val next = shadowOf(open).nextStartedActivity
        assertEquals(CreateTeamActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isChangeTeamFlow", false))
    }

    @Test
    fun aUsedChangeIsRefusedUntilAOneShotIsEnabledWhichItConsumes() {
        TeamTestEnv.signIn("bot-5")
        // The backend team is marked as having used its change, under the same lock the backend
        // takes for each request.
        synchronized(backend.game) { backend.game.account("bot-5")!!.team!!.countChangeTeam = 1 }
        val vm = TeamViewModel(TeamRemoteSource(Gson()))
        val states = mutableListOf<UIState<*>>()
        // Loading states are left out, so the list holds only final outcomes and states.last() is
        // the latest answer.
        vm.getMyTeam.observeForever { if (it !is com.gartalin.fantaapp.common.other.LoadingState) states += it }
        TeamSession.initChangedTeam()
        TeamSession.myTeam.participants = cheapest(5)
        TeamSession.myTeam.garrivia = garrivia()
        vm.changeTeam(TeamSession.myTeam)
        TeamTestEnv.waitFor { states.isNotEmpty() }
        // With the change already used and no one-shot, the change must come back as a failure
        // carrying ERROR_CHANGE_TEAM_ONE_SHOT.
        assertEquals(ApiConstants.ERROR_CHANGE_TEAM_ONE_SHOT, (states.last() as UIState.Failure).error)

        // The observer is attached before the call so the answer is not missed. The backend
        // accepts a transaction id only once, so "purchase-1" enables exactly one change.
        val enabled = await { done -> vm.enableChangeTeamOneShot.observeForever { done(it) }; vm.enableChangeTeamOneShot("purchase-1") }
        assertTrue(enabled is UIState.Success<*>)
        // Enabling the one-shot must bring the session's change counter back to 0.
        assertEquals(0, TeamSession.getCounterChangeTeam())
        vm.changeTeam(TeamSession.myTeam)
        TeamTestEnv.waitFor { states.last() is UIState.Success<*> }
        // After the second change succeeds, the one-shot flag is cleared on the backend, so it is
        // used up by that change.
        assertFalse(backend.game.account("bot-5")!!.team!!.oneShot)
        TeamTestEnv.settle()
    }
}

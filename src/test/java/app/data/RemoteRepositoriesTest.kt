package app.data

import app.config.AppConfig
import app.config.LeagueState
import app.config.PremiumManager
import app.config.TeamSession
import app.config.WalletSession
import app.config3.ConfigRepository
import app.constants.ApiConstants
import app.league.remote.LeagueRemoteService
import app.premium.PremiumRepository
import app.team.TeamRemoteSource
import app.testing.Backend
import app.testing.Backend.await
import app.wallet.WalletRepository2
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.league.AddToLeagueDto
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest
import com.gartalin.fantaapp.domain.model.league.SlimLeagueModel
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale

/** Each repository through ApiRegistry's own clients against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class RemoteRepositoriesTest {
    private val gson = Gson()
    private val game get() = Backend.standIn.game

    @Before
    fun signIn() = Backend.signIn("player-token")

    @Test
    fun configStoresTheLastSyncAndTheBudgetAndFetchesTheRegulation() {
        // The server's campaignsUpdateDate must reach the stored last sync, and its budget must
        // reach TeamSession.totalPoints.
        val state = await { ConfigRepository(gson).getConfigAndRegulation(Locale.ENGLISH, true, it) }
        assertTrue(state is UIState.Success<*>)
        assertEquals(synchronized(game) { game.campaignsUpdateDate }, DatabaseManager.getInstance().getLastSync().campaignsUpdateDate)
        assertEquals(synchronized(game) { game.budget }, TeamSession.totalPoints)
        // This check depends on Locale.ENGLISH, which was passed to the config call above.
        assertTrue(AppConfig.fetchRegulation().toString().startsWith("Regulation (en)"))
    }

    @Test
    fun updateTeamStatusOneAndTwoBecomeTheirErrors() {
        val team = synchronized(game) { game.account("player-token")!!.team!! }
        // Keeps the team's own name, garrivia and colors, so the failures below come from the
        // server's checks on timing and change count.
        val request = TeamModifyRequest(team.name, mutableListOf(), team.lineup.garrivia, team.colors)
        val next = synchronized(game) { game.nextCampaign()!! }
        val start = next.dateStart
        // Moving the next campaign's start 1000 before now makes the change come too late, which
        // the repository turns into ERROR_CHANGE_TEAM_EXPIRED.
        synchronized(game) { next.dateStart = game.now() - 1000 }
        try {
            assertEquals(UIState.Failure(ApiConstants.ERROR_CHANGE_TEAM_EXPIRED), await { TeamRemoteSource(gson).changeTeam(request, it) })
        } finally {
            synchronized(game) { next.dateStart = start }
        }
        // Saved first so that finally can put both values back.
        val (count, free) = team.countChangeTeam to next.enableFreeChangeTeam
        // With one change already used and no free change available, the server refuses again, and
        // the repository maps this to ERROR_CHANGE_TEAM_ONE_SHOT.
        synchronized(game) { team.countChangeTeam = 1; next.enableFreeChangeTeam = false }
        try {
            assertEquals(UIState.Failure(ApiConstants.ERROR_CHANGE_TEAM_ONE_SHOT), await { TeamRemoteSource(gson).changeTeam(request, it) })
        } finally {
            synchronized(game) { team.countChangeTeam = count; next.enableFreeChangeTeam = free }
        }
    }

    @Test
    fun myLeaguesAreKeptInLeagueStateAndAJoinedLeagueGives602() {
        val state = await { LeagueRemoteService(gson).getAllMyLeagues(it) }
        @Suppress("UNCHECKED_CAST")
        val leagues = (state as UIState.Success<*>).data as List<SlimLeagueModel>
        // PADDOCK001 must appear in the returned list and exactly once in LeagueState.
        assertTrue(leagues.any { it.idLeague == "PADDOCK001" })
        assertEquals(1, LeagueState.leaguesModel.count { it.id == "PADDOCK001" })

        // Joining a league the player already belongs to fails with an error text that starts with
        // the server code 602.
        val join = await { LeagueRemoteService(gson).setNewUserIntoLeague(AddToLeagueDto.Request("PADDOCK001"), it) }
        assertTrue((join as UIState.Failure).error!!.startsWith("602 "))
    }

    @Test
    fun walletInfoIsSavedInTheSession() {
        val state = await { WalletRepository2(gson).getInfo(it) }
        // The session must hold a value equal to what the repository returned.
        assertEquals((state as UIState.Success<*>).data, WalletSession.getWalletInfo())
    }

    @Test
    fun premiumConfigWithoutEnvelopeFillsThePremiumCards() {
        // The config arrives without an envelope, yet it still parses and fills
        // PremiumManager.premiumCards.
        val state = await { PremiumRepository(gson).getPremiumConfig(it) }
        assertTrue(state is UIState.Success<*>)
        assertTrue(PremiumManager.premiumCards.isNotEmpty())
    }

    @Test
    fun withoutATokenTheServers401IsAGenericError() {
        // With an empty token the server answers 401, which becomes the generic failure text.
        Backend.signIn("")
        assertEquals(UIState.Failure("401 Generic error"), await { TeamRemoteSource(gson).getMyTeam(it) })
    }
}

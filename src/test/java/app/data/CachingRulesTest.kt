/*
 * Robolectric tests of repository caching. Three fetches are each checked through checkCache
 * against the stored last sync, and a fourth test checks the LastSync row itself. Every test
 * starts signed in, with an empty database.
 */
package app.data

import app.data.campaign.CampaignRepository
import app.participant.ParticipantRepositoryImpl
import app.ranking5.RankingRepository
import app.testing.Backend
import app.testing.Backend.await
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.config.LastSyncResponse
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A cached response counts while its stamp equals the matching date of the stored last sync: then the
 * repository answers from the database without a request (here the server would refuse: no token).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class CachingRulesTest {
    private val gson = Gson()
    /**
     * A getter, so each use asks DatabaseManager for its current instance.
     */
    private val db get() = DatabaseManager.getInstance()

    @Before
    fun clean() {
        // Signs in before the tables are cleared, so the first fetch in each test can reach the
        // backend.
        Backend.signIn("player-token")
        db.clearAllTables()
    }

    /**
     * Stores one last sync whose three update dates all equal date, so a single call matches or
     * outdates any of the cached keys.
     */
    private fun sync(date: Long) = db.addLastSync(
        LastSyncResponse(participantUpdateDate = date, rankingBattleRoyalUpdateDate = date, campaignsUpdateDate = date))

    /**
     * Runs one cache cycle for the response stored under key. After sync 7, a real fetch stores
     * stamp 7. With the token cleared, the same fetch still succeeds from the database. After sync
     * 8 the stamps differ, so the repository requests again and gets the server's 401.
     */
    private fun checkCache(key: String, fetch: ((Any?) -> Unit) -> Unit) {
        sync(7)
        assertTrue(await(fetch) is UIState.Success<*>)
        assertEquals(7L, db.getResponseStoredById(key)!!.lastUpdate)
        Backend.signIn("")
        assertEquals(UIState.Success(true), await(fetch))
        sync(8)
        assertEquals(UIState.Failure("401 Generic error"), await(fetch))
    }

    @Test
    fun campaignsAreCachedUntilTheirSyncDateChanges() {
        checkCache("CAMPAIGNS") { CampaignRepository(gson).getCampaigns(it) }
        assertTrue(db.getAllCampaigns().isNotEmpty())
    }

    @Test
    fun participantsAndScuderieAreCachedUntilTheirSyncDateChanges() {
        checkCache("PARTICIPANT_GARRIVIA") { ParticipantRepositoryImpl(gson).getPilotsAndGarrivia(it) }
        assertTrue(db.getParticipants().isNotEmpty() && db.getScuderie().isNotEmpty())
    }

    @Test
    fun battleRoyalIsCachedUntilItsSyncDateChanges() {
        checkCache("RANKING_BATTLE_ROYAL") { RankingRepository(gson).getBattleRoyal(it) }
        assertNotNull(db.getBattleRoyal()!!.myTeam)
    }

    @Test
    fun lastSyncIsOneRowThatTheNewestReplacesAndDefaultsWhenAbsent() {
        // With no row stored, getLastSync still returns defaults, here false and 0.
        assertFalse(db.getLastSync().quizAvailable)
        assertEquals(0L, db.getLastSync().campaignsUpdateDate)
        sync(7)
        sync(9)
        // Two syncs leave one row, so the second replaced the first and its date 9 is read back.
        assertEquals(1, db.lastSyncDao().getAll().size)
        assertEquals(9L, db.getLastSync().rankingBattleRoyalUpdateDate)
    }
}

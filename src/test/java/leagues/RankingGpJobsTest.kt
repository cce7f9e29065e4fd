/*
 * Drives the ranking tab, the full ranking, team detail, the GP list with its results and the home
 * GP card under Robolectric against the shared backend game. main() sets or clears premium on the
 * account, resets CampaignManager.adShowed, signs in and opens MainActivity. The other helpers
 * click through screens and wait for asynchronous loads. Expected figures such as positions,
 * campaign points, guess bonuses and event results are read from backend.game under its lock, so
 * each test compares the screen with what the backend computes. Some tests change premium, event
 * and campaign dates, and guesses, so all four are snapshotted in @Before and written back in
 * @After.
 */
package leagues

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.config.CampaignManager
import app.domain.action.SessionType
import app.event.ui.ParticipantEventAdapter
import app.evdenor.EvdeNorFragment
import app.home.HomeFragment
import app.ranking2.RankingFragment
import backend.Account
import backend.DAY
import backend.Event
import backend.Guess
import backend.Pick
import backend.Premium
import com.aloiadavide.fonefantasy.R
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.liveEvent.LiveEventActivity
import com.gartalin.fantaapp.presentation.sections.gp.detail.activity.VelleRiaActivity
import com.gartalin.fantaapp.presentation.sections.ranking.activity.RankingActivity
import com.gartalin.fantaapp.presentation.sections.ranking.activity.TeamDetailActivity
import leagues.LeaguesTestEnv.backend
import leagues.LeaguesTestEnv.nextStarted
import leagues.LeaguesTestEnv.settle
import leagues.LeaguesTestEnv.shown
import leagues.LeaguesTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import ui.race.GpPilotsFragment

/** Ranking, GP calendar and results, and live timing jobs against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class RankingGpJobsTest {
    @After
    fun drainCalls() = app.testing.Backend.drain()

    /**
     * Premium of every account, null included, so main()'s change can be undone.
     */
    private lateinit var premiums: Map<Account, Premium?>
    /**
     * Start and end of every event in every campaign, as changed by tapGpCardDuringSession.
     */
    private lateinit var dates: Map<Event, Pair<Long, Long>>
    private lateinit var starts: Map<backend.Campaign, Long>
    /**
     * Each team's guesses keyed by GP id; toMap copies them, so later edits do not touch the
     * snapshot.
     */
    private lateinit var guesses: Map<backend.Team, Map<String, Guess>>

    @Before
    fun keep() = synchronized(backend.game) {
        premiums = backend.game.accounts.associateWith { it.premium }
        dates = backend.game.campaigns.flatMap { it.events }.associateWith { it.dateStart to it.dateEnd }
        starts = backend.game.campaigns.associateWith { it.dateStart }
        guesses = backend.game.teams().associateWith { it.guesses.toMap() }
    }

    /** One stand-in serves the whole sandbox: premium, the calendar and the guesses go back as they were. */
    @After
    fun putBack() = synchronized(backend.game) {
        premiums.forEach { (account, premium) -> account.premium = premium }
        dates.forEach { (event, d) -> event.dateStart = d.first; event.dateEnd = d.second }
        starts.forEach { (campaign, start) -> campaign.dateStart = start }
        guesses.forEach { (team, g) -> team.guesses.clear(); team.guesses += g }
        // Called once everything is put back, as the tests call touchAll or touchRanking after
        // their own edits.
        backend.game.touchAll()
    }

    /**
     * One-based: the leader is 1, so a team's row in the full ranking is position - 1.
     */
    private fun position(token: String) = synchronized(backend.game) { backend.game.position(backend.game.account(token)!!.team!!) }

    private fun main(token: String, premium: Boolean = false): MainActivity {
        synchronized(backend.game) {
            // Premium runs from one day ago to 300 days ahead, so it is active now; a free player
            // gets null, whatever the account had before.
            backend.game.account(token)!!.premium = if (premium) Premium("SENNA", System.currentTimeMillis() - DAY, System.currentTimeMillis() + 300 * DAY) else null
        }
        // Reset so that results start locked for a free player; the results tests unlock them only
        // through the rewarded ad.
        CampaignManager.adShowed = false
        LeaguesTestEnv.signIn(token)
        return LeaguesTestEnv.openMain()
    }

    private fun ranking(token: String): RankingFragment {
        val main = main(token)
        main.showFragment(RankingFragment.newInstance())
        val fragment = main.shown() as RankingFragment
        // The position text becomes visible once the ranking has loaded.
        waitFor { fragment.binding.myPositionTv.visibility == View.VISIBLE }
        return fragment
    }

    @Test
    fun rankingShowsMyTeamBetweenItsNeighbours() {
        val at = position("player-token")
        val b = ranking("player-token").binding
        assertEquals("Demo Racing", b.teamNameTv.text.toString())
        // For example, at 5 the screen shows "5°", with "4°" before it and "6°" after it.
        assertEquals("$at°", b.myPositionTv.text.toString())
        assertEquals("${at - 1}°", b.previousPositionTv.text.toString())
        assertEquals("${at + 1}°", b.nextPositionTv.text.toString())
    }

    @Test
    fun leaderHasNoPreviousTeam() {
        // first throws if none of bot-1 to bot-8 leads.
        val leader = (1..8).map { "bot-$it" }.first { position(it) == 1 }
        val b = ranking(leader).binding
        assertEquals("1°", b.myPositionTv.text.toString())
        assertEquals(View.GONE, b.previousPositionClassificationCl.visibility)
        assertEquals("2°", b.nextPositionTv.text.toString())
    }

    @Test
    fun fullRankingOpensATeamsDetailAndSearches() {
        // The leader guessed the first GP's podium exactly.
        val (leader, gp) = synchronized(backend.game) { backend.game.teams().first { backend.game.position(it) == 1 } to backend.game.campaigns.first() }
        val podium = gp.race!!.results.filter { it.position in 1..3 }.sortedBy { it.position }.map { it.driver.id }
        val drivers = synchronized(backend.game) {
            // With the guess removed, campaignPoints gives the GP's score without it; the exact
            // podium guess is then put back and the ranking touched.
            leader.guesses.remove(gp.id)
            backend.game.campaignPoints(leader, gp).also { leader.guesses[gp.id] = Guess(podium[0], podium[1], podium[2]); backend.game.touchRanking() }
        }
        val full = fullRanking("player-token")
        // Row 0 is the top of the ranking, so it must open the leader's detail.
        val team = full.detailOf(0)
        assertEquals(leader.id, team.teamId)
        // From the general ranking the detail offers each GP; a GP splits into drivers and car, and the podium guess.
        team.gp(1)
        assertEquals("11 FP", team.binding.jalvoViaTv.text.toString())
        // teamTv shows the GP's points computed without the podium guess.
        assertEquals("$drivers FP", team.binding.teamTv.text.toString())
        // Searching keeps the teams whose name holds the text.
        full.binding.finderSv.setQuery("demo rac", false)
        assertEquals(1, full.binding.itemsContainerRv.adapter!!.itemCount)
    }

    @Test
    fun podiumGuessCountsTheRaceTopThreeForEveryViewer() {
        // The player guessed d1, d3, d2 for the first GP: the first two exact, and d2 came fourth.
        val (mine, gp) = synchronized(backend.game) { backend.game.account("player-token")!!.team!! to backend.game.campaigns.first() }
        // The expected bonus comes from the backend for the viewer's own team.
        val bonus = synchronized(backend.game) { backend.game.guessBonus(mine, gp) }
        val team = fullRanking("player-token").detailOf(position("player-token") - 1)
        team.gp(1)
        assertEquals("$bonus FP", team.binding.jalvoViaTv.text.toString())
        // A GP the team played shows its five drivers, the captain first.
        assertEquals("Marco VALLI", team.binding.captain1NameTv.text.toString())
        // After the results ad the whole classification is known; the figure stays the same.
        CampaignManager.adShowed = true
        // Picking the GP again after adShowed changes refreshes the figures that are then checked.
        team.gp(1)
        assertEquals("$bonus FP", team.binding.jalvoViaTv.text.toString())
    }

    @Test
    fun teamCreatedAfterAGpShowsNoPointsThere() {
        val late = synchronized(backend.game) {
            val account = backend.game.newAccount("google:late-team")
            // Five picks, d1, d4, d6, d9 and d10, with d1 marked as captain.
            backend.game.addTeam(account, "Late Start", listOf(1, 4, 6, 9, 10).map { Pick("d$it", it == 1) }, "g1", null, null)
            account.team!!
        }
        // The late team's row is its backend position minus one.
        val team = fullRanking("player-token").detailOf(synchronized(backend.game) { backend.game.position(late) } - 1)
        assertEquals(late.id, team.teamId)
        team.gp(1)
        // The team did not exist at the first GP, so that GP scores 0.
        assertEquals("0 FP", team.binding.pointsTv.text.toString())
    }

    /** The full ranking, as the ranking tab's own position opens it. */
    private fun fullRanking(token: String): RankingActivity {
        val fragment = ranking(token)
        // Tapping the own position starts RankingActivity; its intent is then built by hand.
        fragment.binding.myPositionClassificationCl.performClick()
        return Robolectric.buildActivity(RankingActivity::class.java, nextStarted(fragment.requireActivity())).setup().get()
    }

    /** The detail of the team on the row at [at], opened by tapping it. */
    private fun RankingActivity.detailOf(at: Int): TeamDetailActivity {
        val rv = binding.itemsContainerRv
        // A very tall layout gives every row a view holder, since holders exist only for rows that
        // are laid out.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 40000)
        rv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        // The tap starts the detail asynchronously.
        waitFor { shadowOf(this).peekNextStartedActivity() != null }
        val detail = nextStarted(this)
        assertEquals(TeamDetailActivity::class.java.name, detail.component!!.className)
        return Robolectric.buildActivity(TeamDetailActivity::class.java, detail).setup().get()
    }

    /** Taps the GP chip at [at] and waits for that GP's figures. */
    private fun TeamDetailActivity.gp(at: Int) {
        // Cleared before the tap, so the wait cannot pass on the previous GP's data.
        selectedInfoTeam = null
        // A wide layout, so the chip at [at] is bound and clickable.
        binding.gpRv.measure(0, 0); binding.gpRv.layout(0, 0, 4000, 400)
        binding.gpRv.findViewHolderForAdapterPosition(at)!!.itemView.performClick()
        waitFor { selectedInfoTeam != null }
    }

    /** The GP list, then the first GP whose race is over, as the bottom bar opens them. */
    private fun finishedGp(token: String, premium: Boolean): RecyclerView {
        val main = main(token, premium)
        main.actionGPFlow(false)
        val gp = main.shown() as EvdeNorFragment
        val list = gp.binding.itemsContainerRv
        list.measure(0, 0); list.layout(0, 0, 1080, 20000)
        // One row per campaign.
        assertEquals(backend.game.campaigns.size, list.adapter!!.itemCount)
        // Index of the first campaign whose race is over; it is used as the row position, and the
        // campaign_id check below confirms the two match.
        val at = CampaignManager.getCampaigns().indices.first { CampaignManager.isEventTerminatedBy(it, SessionType.RACE) }
        list.findViewHolderForAdapterPosition(at)!!.itemView.findViewById<View>(R.id.go_btn).performClick()
        val intent = nextStarted(main)
        assertEquals(CampaignManager.getCampaigns()[at].id, intent.getStringExtra("campaign_id"))
        val detail = Robolectric.buildActivity(VelleRiaActivity::class.java, intent).setup().get()
        settle()
        // single() fails if the detail holds no GpPilotsFragment or more than one.
        val pilots = detail.supportFragmentManager.fragments.filterIsInstance<GpPilotsFragment>().single()
        return pilots.binding.containerRv.also { it.measure(0, 0); it.layout(0, 0, 1080, 20000) }
    }

    private fun RecyclerView.firstSection() = findViewHolderForAdapterPosition(0)!!.itemView
    /**
     * Row count of a section's inner results list.
     */
    private fun View.rows() = findViewById<RecyclerView>(R.id.contentRecyclerView).adapter!!.itemCount

    @Test
    fun freePlayerSeesThreeResultsUntilTheRewardedAd() {
        val results = finishedGp("player-token", premium = false)
        // Without premium or the ad, the first section lists three rows.
        assertEquals(3, results.firstSection().rows())
        val unlock = results.firstSection().findViewById<View>(R.id.container_unlock)
        assertEquals(View.VISIBLE, unlock.visibility)
        unlock.performClick()
        FullScreenAd.showing!!.run { earnReward(RewardItem(1, "reward")); dismiss() }
        // The reward sets adShowed, and the list is laid out again to rebind with the full
        // results.
        waitFor { CampaignManager.adShowed }
        results.measure(0, 0); results.layout(0, 0, 1080, 20000)
        assertTrue(results.firstSection().rows() > 3)
    }

    @Test
    fun premiumSeesFullResults() {
        val results = finishedGp("bot-2", premium = true)
        assertTrue(results.firstSection().rows() > 3)
        assertEquals(View.GONE, results.firstSection().findViewById<View>(R.id.container_unlock).visibility)
        // Each driver shows what the GP scored him, bonus included once.
        val rows = results.firstSection().findViewById<RecyclerView>(R.id.contentRecyclerView)
        val shown = (rows.adapter as ParticipantEventAdapter).list
        // The event whose results match the shown rows by driver and position; first throws if
        // there is none.
        val event = synchronized(backend.game) { backend.game.campaigns.flatMap { it.events }
            .first { ev -> ev.results.map { it.driver.id to it.position }.toSet() == shown.map { it.id to it.position }.toSet() } }
        shown.forEachIndexed { i, e ->
            val points = event.results.first { it.driver.id == e.id }.point
            // ?.let skips rows that have no holder.
            rows.findViewHolderForAdapterPosition(i)?.let { assertEquals("$points FP", it.itemView.findViewById<TextView>(R.id.points_tv).text.toString()) }
        }
    }

    /** The next GP and its first session started a minute ago at the stand-in's clock (no results yet); the home GP card is tapped. */
    private fun tapGpCardDuringSession(token: String, premium: Boolean): MainActivity {
        synchronized(backend.game) {
            val gp = backend.game.nextCampaign()!!
            // The GP and its first unfinished event (dateEnd 0) start a minute before the
            // backend's clock.
            gp.dateStart = backend.game.now() - 60_000; gp.events.first { it.dateEnd == 0L }.dateStart = gp.dateStart
            backend.game.touchAll()
        }
        val main = main(token, premium)
        (main.shown() as HomeFragment).binding.gpCardButton.performClick()
        return main
    }

    @Test
    fun freePlayerGetsTheGpDashboardInstead() {
        val main = tapGpCardDuringSession("player-token", premium = false)
        // A free player starts no activity; the GP dashboard fragment shows instead.
        assertNull(shadowOf(main).peekNextStartedActivity())
        assertTrue(main.shown() is EvdeNorFragment)
    }

    @Test
    fun premiumPlayerOpensLiveTiming() {
        val main = tapGpCardDuringSession("bot-6", premium = true)
        // A premium player goes straight to live timing.
        assertEquals(LiveEventActivity::class.java.name, nextStarted(main).component!!.className)
    }
}

/*
 * Drives the league screens under Robolectric against the shared backend game, and checks both
 * what each screen shows and the league membership that backend.game records. Each test signs a
 * player in and walks one path: the create-or-join navigation, the leagues dashboard, or a league
 * detail and the share or info activity it opens. The helpers click binding views, read the league
 * navigation host's current fragment through step(), and poll with waitFor until asynchronous work
 * lands. backend.game is one object for every test in the JVM, so leagues and their members are
 * snapshotted in @Before and restored in @After. Every read or write of that shared game state is
 * made inside synchronized(backend.game).
 */
package leagues

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.widget.Button
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.constants.PreferenceKeys
import app.league.ui.SwipeToDeleteCallback
import app.ranking4.LeagueTeamRankingAdapter
import app.util.LoaderHelper
import app.util.SharedPrefUtil
import backend.League
import backend.Team
import camera.ScannerCamera
import com.aloiadavide.fonefantasy.R
import com.google.android.gms.ads.FullScreenAd
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.gms.ads.rewarded.RewardItem
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueCreateOrParticipateActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateNameFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.createFlow.LeagueCreateShareFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.fragment.LeagueCreateOrParticipateDashboardFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateInsertCodeFragment
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.participateFlow.LeagueParticipateScanQrFragment
import league.dashboard.LeagueDashboardFragment
import league.dashboard.LeagueDashboardFragment2
import league.dashboard.LeagueLandingDashboardFragment
import leagues.LeaguesAdapter
import leagues.LeaguesTestEnv.backend
import leagues.LeaguesTestEnv.nextStarted
import leagues.LeaguesTestEnv.shown
import leagues.LeaguesTestEnv.step
import leagues.LeaguesTestEnv.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** League jobs (dashboard; create, join by code or QR; members, leave, remove) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class LeaguesJobsTest {
    /**
     * Runs Backend.drain() after every test, so calls this test's clicks started are not left
     * pending for the next test.
     */
    @After
    fun drainCalls() = app.testing.Backend.drain()

    /**
     * Maps each league object to a copy of its members; the keys are the league instances
     * themselves, so the restore puts back the very same objects.
     */
    private lateinit var leaguesBefore: Map<League, List<Team>>

    /**
     * toList copies each member list, so joins and leaves made later by the test cannot change the
     * snapshot.
     */
    @Before
    fun keepLeagues() = synchronized(backend.game) { leaguesBefore = backend.game.leagues.associateWith { it.members.toList() } }

    /** One stand-in serves the whole sandbox: its leagues go back as they were. */
    @After
    fun putLeaguesBack() = synchronized(backend.game) {
        // Clearing and re-adding drops any league a test created, such as the one from
        // createLeagueSharesItsCode, and brings back any that were removed.
        backend.game.leagues.clear(); backend.game.leagues += leaguesBefore.keys
        // Members are restored in place on each original league, which undoes joins, leaves and
        // removals made by a test.
        leaguesBefore.forEach { (league, members) -> league.members.clear(); league.members += members }
    }

    /**
     * Team ids of league [id] as the backend holds them; joins and removals are checked here
     * rather than on screen.
     */
    private fun members(id: String) = synchronized(backend.game) { backend.game.league(id).members.map { it.id } }
    /**
     * Resolves a sign-in token to its team id; the !! throws if the token has no account or the
     * account has no team.
     */
    private fun teamOf(token: String) = backend.game.account(token)!!.team!!.id
    /** The alert on screen (not the loader), once it shows. */
    private fun alert(): android.app.Dialog {
        // The loader is also a dialog and may be the latest one, so the wait only accepts a
        // showing dialog that has a continue_btn.
        waitFor { ShadowDialog.getLatestDialog()?.run { isShowing && findViewById<Button>(R.id.continue_btn) != null } == true }
        return ShadowDialog.getLatestDialog()
    }
    /**
     * Confirms whatever the alert asks: a join, a leave or a removal.
     */
    private fun confirmAlert() = alert().findViewById<Button>(R.id.continue_btn).performClick()

    /**
     * Signs in before building the activity, so it starts with that player's session; setup()
     * takes it through create, start and resume.
     */
    private fun createOrJoin(token: String): LeagueCreateOrParticipateActivity {
        LeaguesTestEnv.signIn(token)
        return Robolectric.buildActivity(LeagueCreateOrParticipateActivity::class.java).setup().get()
    }

    /** Join, then "insert manually", then [code] sent. */
    private fun joinByTypedCode(token: String, code: String) = createOrJoin(token).also { activity ->
        (activity.step() as LeagueCreateOrParticipateDashboardFragment).binding.participateContainer.performClick()
        (activity.step() as LeagueParticipateScanQrFragment).binding.insertManuallyTv.performClick()
        // After the two taps the host's primary fragment must be the code form; the cast fails if
        // the flow went anywhere else.
        val insert = activity.step() as LeagueParticipateInsertCodeFragment
        insert.binding.nameEt.setText(code)
        insert.binding.subscribeBtn.performClick()
    }

    /** A league detail as the dashboard opens it, then its info button. */
    private fun openInfo(token: String, admin: Boolean): Intent {
        LeaguesTestEnv.signIn(token)
        val main = LeaguesTestEnv.openMain()
        // The admin flag decides where the info button leads: LeagueShareActivity for a member,
        // LeagueDetailInfoActivity for an admin, as the tests assert.
        main.goToDetailLeagueFragment("PADDOCK001", admin)
        val detail = main.shown() as LeagueDashboardFragment
        // The detail loads asynchronously, so the info button is tapped only once PADDOCK001's
        // data is in place.
        waitFor { detail.leagueDetail.idLeague == "PADDOCK001" }
        detail.binding.infoLeague.performClick()
        // Returns the intent without starting anything; callers build the activity from it with
        // Robolectric.
        return nextStarted(main)
    }

    @Test
    fun dashboardShowsMyLeaguesAndLockedSlots() {
        LeaguesTestEnv.signIn("bot-3")
        val main = LeaguesTestEnv.openMain()
        SharedPrefUtil.with().save(PreferenceKeys.LEAGUE_LANDING, false)
        main.goToDashboardLeague()
        (main.shown() as LeagueLandingDashboardFragment).binding.startBtn.performClick()
        val dashboard = main.shown() as LeagueDashboardFragment2
        // The pager's adapter is set only after the leagues load.
        waitFor { dashboard.binding.viewPager.adapter != null }
        val slots = (dashboard.binding.viewPager.adapter as LeaguesAdapter).getList()
        // bot-3 belongs to PADDOCK001 alone, so one slot holds it and the other four carry empty
        // ids.
        assertEquals(listOf("PADDOCK001", "", "", "", ""), slots.map { it.id })
        assertEquals("Paddock Friends", slots[0].name)
        assertFalse(slots[0].isAdmin)
        // A free player has one slot; the others are locked.
        assertEquals(listOf(false, true, true, true, true), slots.map { it.isLocked })
    }

    @Test
    fun createLeagueSharesItsCode() {
        val activity = createOrJoin("bot-7")
        (activity.step() as LeagueCreateOrParticipateDashboardFragment).binding.createContainer.performClick()
        val naming = activity.step() as LeagueCreateNameFragment
        naming.binding.nameEt.setText("Sunday Racers")
        assertTrue(naming.binding.createLeagueBtn.isEnabled)
        naming.binding.createLeagueBtn.performClick()
        // A free player watches the rewarded ad through before the league is made.
        FullScreenAd.showing!!.run { earnReward(RewardItem(1, "reward")); dismiss() }
        // The league is made asynchronously once the ad closes, so the share step is awaited.
        waitFor { activity.step() is LeagueCreateShareFragment }
        // single() also asserts that bot-7 has exactly one league; this holds because @After
        // removes leagues made by earlier tests.
        val created = synchronized(backend.game) { backend.game.myLeagues(backend.game.account("bot-7")!!.team).single() }
        assertEquals("Sunday Racers", created.name)
        assertEquals(created.id, (activity.step() as LeagueCreateShareFragment).binding.idLeagueTv.text.toString())
    }

    @Test
    fun closingTheAdWithoutItsRewardFreesTheNameScreen() {
        val activity = createOrJoin("bot-7")
        (activity.step() as LeagueCreateOrParticipateDashboardFragment).binding.createContainer.performClick()
        val naming = activity.step() as LeagueCreateNameFragment
        naming.binding.nameEt.setText("Sunday Racers")
        naming.binding.createLeagueBtn.performClick()
        // Dismissed without earnReward, so no reward is granted.
        FullScreenAd.showing!!.dismiss()
        LeaguesTestEnv.settle()
        // The loader must be closed, or the name screen would stay blocked.
        assertFalse(LoaderHelper.loadingDialog?.isShowing == true)
        assertTrue(activity.step() is LeagueCreateNameFragment)
        assertTrue(synchronized(backend.game) { backend.game.myLeagues(backend.game.account("bot-7")!!.team).isEmpty() })
    }

    @Test
    fun leagueNameNeedsSixToTwentyCharacters() {
        val activity = createOrJoin("bot-7")
        (activity.step() as LeagueCreateOrParticipateDashboardFragment).binding.createContainer.performClick()
        val naming = activity.step() as LeagueCreateNameFragment
        // "Short" has five characters, one under the minimum; below, 21 characters is one over the
        // maximum of 20.
        naming.binding.nameEt.setText("Short")
        assertFalse(naming.binding.createLeagueBtn.isEnabled)
        naming.binding.nameEt.setText("x".repeat(21))
        assertFalse(naming.binding.createLeagueBtn.isEnabled)
    }

    @Test
    fun joinWithAValidCode() {
        val activity = joinByTypedCode("bot-7", "PADDOCK001")
        // Joining asks for confirmation before the request is sent.
        confirmAlert()
        // On a successful join the activity finishes with RESULT_OK.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(teamOf("bot-7") in members("PADDOCK001"))
    }

    @Test
    fun unknownCodeIsRefusedWithAnAlert() {
        // A ten-character code that matches no league.
        val activity = joinByTypedCode("bot-7", "ZZZZZZZZZZ")
        // The 604 refusal ends in an alert; the screen stays and nothing is joined.
        alert()
        assertFalse(activity.isFinishing)
        assertTrue(synchronized(backend.game) { backend.game.myLeagues(backend.game.account("bot-7")!!.team).isEmpty() })
    }

    @Test
    fun joinByScanningTheShareQrCode() {
        // Granted before the scan fragment starts, so its scanner can open the camera.
        shadowOf(ApplicationProvider.getApplicationContext<Application>()).grantPermissions(Manifest.permission.CAMERA)
        val activity = createOrJoin("bot-7")
        (activity.step() as LeagueCreateOrParticipateDashboardFragment).binding.participateContainer.performClick()
        val scan = activity.step() as LeagueParticipateScanQrFragment
        // Feeds the scanner view a share link carrying code=PADDOCK001, as the QR code would hold
        // it; no alert is confirmed here, and the wait is on membership alone.
        ScannerCamera.show(scan.binding.barcodeScannerView, "https://fonefantasy.example/league?code=PADDOCK001")
        waitFor { teamOf("bot-7") in members("PADDOCK001") }
    }

    @Test
    fun memberOpensShareAndLeavesTheLeague() {
        // player-token is not the admin, so the info button starts LeagueShareActivity.
        val intent = openInfo("player-token", admin = false)
        assertEquals(LeagueShareActivity::class.java.name, intent.component!!.className)
        val share = Robolectric.buildActivity(LeagueShareActivity::class.java, intent).setup().get()
        share.binding.exitLeague.performClick()
        confirmAlert()
        waitFor { share.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(share).resultCode)
        assertFalse(teamOf("player-token") in members("PADDOCK001"))
    }

    @Test
    fun shareSendsTheLeagueLinkAndClosesTheSheet() {
        // Exceptions thrown on any thread are collected, so a crash on a background thread fails
        // the test instead of going unnoticed; the previous handler comes back in finally.
        val errors = java.util.Collections.synchronizedList(mutableListOf<Throwable>())
        val before = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> errors += e }
        try {
            // Installs a package so that the share sheet's list has a row at position 0 to click.
            shadowOf(ApplicationProvider.getApplicationContext<Application>().packageManager).installPackage(
                PackageInfo().apply { packageName = "com.whatsapp"; applicationInfo = ApplicationInfo().apply { packageName = "com.whatsapp" } })
            val share = Robolectric.buildActivity(LeagueShareActivity::class.java, openInfo("player-token", admin = false)).setup().get()
            share.binding.linkContainer.performClick()
            val rv = share.binding.bottomSheetLayoutId.bottomsheetShareRecyclerview
            // RecyclerView creates no view holders until it is measured and laid out, and
            // findViewHolderForAdapterPosition would return null.
            rv.measure(0, 0); rv.layout(0, 0, 1080, 2000)
            rv.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            // Stops on either a crash or the hidden sheet, so a crash ends the wait early instead
            // of timing out.
            waitFor { errors.isNotEmpty() || share.bottomSheetBehavior?.state == BottomSheetBehavior.STATE_HIDDEN }
            assertEquals(listOf<Throwable>(), errors.toList())
            // The tapped row starts an ACTION_SEND intent.
            assertEquals(Intent.ACTION_SEND, nextStarted(share).action)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before)
        }
    }

    @Test
    fun adminRemovesAMemberButNotHimself() {
        val intent = openInfo("bot-1", admin = true)
        assertEquals(LeagueDetailInfoActivity::class.java.name, intent.component!!.className)
        val info = Robolectric.buildActivity(LeagueDetailInfoActivity::class.java, intent).setup().get()
        val rv = info.binding.itemsContainerRv
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // Team ids in row order, so holder can map a team to its adapter position.
        val rows = (rv.adapter as LeagueTeamRankingAdapter).let { a -> (0 until a.itemCount).map { a.getModelByPosition(it).teamId } }
        val swipe = SwipeToDeleteCallback(info)
        val holder = { id: String -> rv.findViewHolderForAdapterPosition(rows.indexOf(id))!! }
        // The admin's own row can't be swiped.
        assertEquals(0, swipe.getSwipeDirs(rv, holder(teamOf("bot-1"))))
        // A left swipe on bot-4's row asks for its removal.
        swipe.onSwiped(holder(teamOf("bot-4")), ItemTouchHelper.LEFT)
        confirmAlert()
        // The adapter loses exactly one row once the removal goes through.
        waitFor { rv.adapter!!.itemCount == rows.size - 1 }
        assertFalse(teamOf("bot-4") in members("PADDOCK001"))
    }

    @Test
    fun aSwipedRowComesBackWhenItsTeamIsNotRemoved() {
        val info = Robolectric.buildActivity(LeagueDetailInfoActivity::class.java, openInfo("bot-1", admin = true)).setup().get()
        val rv = info.binding.itemsContainerRv
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        val adapter = rv.adapter as LeagueTeamRankingAdapter
        // Row of bot-4, looked up by team id rather than assumed.
        val row = (0 until adapter.itemCount).first { adapter.getModelByPosition(it).teamId == teamOf("bot-4") }
        val redrawn = mutableListOf<Int>()
        // Records each changed position: a swiped row that is not removed is expected to be
        // redrawn through notifyItemChanged.
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) { redrawn += positionStart }
        })
        val swipe = SwipeToDeleteCallback(info)
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(row)!!, ItemTouchHelper.LEFT)
        // Cancelling must redraw the swiped row once and remove nothing.
        alert().findViewById<Button>(R.id.cancel_btn).performClick()
        assertEquals(listOf(row), redrawn)
        // Confirmed, but the team has left the league meanwhile, so the removal fails.
        synchronized(backend.game) { backend.game.leave(backend.game.league("PADDOCK001"), backend.game.team(teamOf("bot-4"))!!) }
        swipe.onSwiped(rv.findViewHolderForAdapterPosition(row)!!, ItemTouchHelper.LEFT)
        confirmAlert()
        // The failed removal causes the second redraw.
        waitFor { redrawn.size == 2 }
        assertEquals(listOf(row, row), redrawn)
        // The row still holds bot-4, so the swipe did not drop it from the list.
        assertEquals(teamOf("bot-4"), adapter.getModelByPosition(row).teamId)
    }
}

package com.gartalin.fantaapp.presentation

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.config.TeamSession
import app.config.UserSession
import app.config3.ConfigRepository
import app.constants.DeepLinkKeys
import app.constants.PreferenceKeys
import app.hilt.MainActivityCallback
import app.home.HomeFragment
import app.home.adapter.PersonalAreaFragment
import app.home.adapter.ProfileDialogAction
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.domain.model.wallet.WalletInfoModel
import backend.Guess
import com.gartalin.fantaapp.presentation.sections.evribex.activity.dashboard.EvriBexActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.award.AwardVoucherActivity
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity.JalvoViaActivity
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueShareActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingPremiumSalesActivity
import com.gartalin.fantaapp.presentation.sections.premium.activity.PremiumActivity
import com.gartalin.fantaapp.presentation.sections.quiz.QuizDashboardActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginActivity
import com.gartalin.fantaapp.presentation.sections.onboarding.OnBoardingFreeChangeTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import com.gartalin.fantaapp.presentation.sections.wallet.activity.WalletRequestedActivity
import com.gartalin.fantaapp.start.StartChain
import com.google.gson.Gson
import league.dashboard.LeagueDashboardFragment2
import league.dashboard.LeagueLandingDashboardFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

/** Main screen jobs (sync, home, profile, invitation links, external links) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class MainActivityTest {
    @After
    fun drainCalls() = app.testing.Backend.drain()

    // The one backend of the test JVM: the app's HTTP clients are built once and keep its address.
    private val backend get() = StartChain.backend

    @Before
    fun setUp() {
        StartChain.reset()
        synchronized(backend.game) { backend.game.seasonFinished = false }
        loadConfigAndCalendar()
    }

    private fun loadConfigAndCalendar() {
        // As on a new install: nothing stored yet but what the splash loads, the config.
        DatabaseManager.getInstance().clearAllTables()
        // The callback first reports LoadingState, so loaded turns true only on the final success
        // or error.
        var loaded = false
        ConfigRepository(Gson()).getConfigAndRegulation(Locale.ITALY, false) { loaded = it !is com.gartalin.fantaapp.common.other.LoadingState }
        waitFor { loaded }
    }

    // The stand-in also serves the other test classes of this sandbox.
    @After
    fun tearDown() = synchronized(backend.game) { backend.game.seasonFinished = false }

    /**
     * Idles the main looper every 10 ms, where the HTTP callbacks run, until cond holds, and fails
     * with "timed out" after 10 seconds.
     */
    private fun waitFor(cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!cond()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * A null code or type is put as a null extra, which is how a start without a link is
     * simulated.
     */
    private fun open(token: String, code: String? = null, type: String? = null): MainActivity {
        SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, token)
        val intent = Intent(ApplicationProvider.getApplicationContext(), MainActivity::class.java)
            .putExtra(DeepLinkKeys.DEEP_LINK, code).putExtra(DeepLinkKeys.DEEP_LINK_TYPE, type)
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The home opens at the end of the sync chain and draws when its quiz request answers.
        waitFor { activity.deeplinkHandled && activity.supportFragmentManager.findFragmentById(R.id.frame_layout)?.view != null }
        // Draining here lets the home's last requests settle before the test reads the screen.
        app.testing.Backend.drain()
        return activity
    }

    /**
     * Counts, among every dialog shown so far, those whose title view shows the welcome title;
     * dialogs without that view count as no match.
     */
    private fun welcomeAlerts() = ShadowDialog.getShownDialogs().count {
        it.findViewById<TextView>(R.id.description_title_tv)?.text?.toString() ==
        ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.alert_welcome_title) }

    private fun dialogsLeft() = ShadowDialog.getShownDialogs().filter { it.isShowing }

    /**
     * Takes every queued start, in order, so each call also empties the queue; later calls then
     * see only new starts.
     */
    private fun started(activity: MainActivity): List<String?> =
        generateSequence { shadowOf(activity).nextStartedActivity }.map { it.component?.className }.toList()

    /**
     * The seeded account is "Demo Player", who has a team and gets no welcome alert.
     */
    @Test
    fun syncChainLoadsUserTeamAndLeagues() {
        val activity = open("player-token")
        assertEquals("Demo Player", UserSession.getUserName())
        assertTrue(TeamSession.isTeamCreated())
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        assertEquals(TeamSession.myTeam.teamName, home.binding.title.text.toString())
        assertEquals(0, welcomeAlerts())
    }

    @Test
    fun withoutTeamHomeOffersTeamCreation() {
        // A new account has no team, which leads the home to the create-team card and the welcome
        // alert.
        val token = backend.game.newAccount("google:new").token
        val activity = open(token)
        assertFalse(TeamSession.isTeamCreated())
        // Closing the sale page draws the home again under the open welcome alert.
        val sale = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.requestCode == 11 }
        shadowOf(activity).receiveResult(sale.intent, Activity.RESULT_CANCELED, Intent())
        app.testing.Backend.drain()
        assertEquals(1, welcomeAlerts())
        // No loader is left over the home: the one dialog showing is the welcome alert.
        val welcome = dialogsLeft().single().findViewById<TextView>(R.id.description_body_tv).text.toString()
        // The welcome text names the season from the last sync stored locally.
        assertTrue(welcome, welcome.contains("${DatabaseManager.getInstance().lastSync.season} season"))
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        home.binding.createTeamContainerCl.performClick()
        assertTrue(CreateTeamActivity::class.java.name in started(activity))
        // The next start reaches the home too.
        assertTrue(open(token).supportFragmentManager.findFragmentById(R.id.frame_layout) is HomeFragment)
    }

    @Test
    fun homeTapAreasHideWithTheirCards() {
        val activity = open("player-token")
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        with(home.binding) {
            // Each pair is a card and the tap area inside it: walking up the parent chain proves
            // the area is nested in the card, so the two always show or hide together.
            listOf(gpNextRaceCv to gpCardButton, jalvoViaCv to guessCardButton, quizCv to quizContainer,
                bonusInstagramCv to instagramContainer, createTeamContainerCl to widgetDescriptionTv).forEach { (card, inner) ->
                assertTrue(generateSequence(inner.parent) { it.parent }.any { it === card })
                assertEquals(card.isShown, inner.isShown)
            }
            // A player with a team sees neither the create-team card nor its words.
            assertFalse(widgetDescriptionTv.isShown)
        }
    }

    @Test
    fun homeTeamCardOpensTheTeam() {
        val activity = open("player-token")
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        home.binding.showTeamContainerCl.performClick()
        val next = shadowOf(activity).nextStartedActivityForResult
        // The team card starts ShowTeamActivity for result with request code 3.
        assertEquals(3, next.requestCode)
        assertEquals(ShowTeamActivity::class.java.name, next.intent.component?.className)
    }

    @Test
    fun seasonEndedDisablesTeamCreation() {
        // setUp already loaded the config with the flag off, so it is reloaded after the flag is
        // turned on.
        synchronized(backend.game) { backend.game.seasonFinished = true }
        loadConfigAndCalendar()
        val activity = open(backend.game.newAccount("google:late").token)
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        assertFalse(home.binding.createTeamContainerCl.isEnabled)
    }

    @Test
    fun walletStatusRoutesToItsScreen() {
        val activity = open("player-token")
        // Clears the starts left from opening, so the next check sees only the callback's start.
        started(activity)
        // The callback is fed a success state directly, with no request, so only the status string
        // decides the screen.
        MainActivityCallback(activity, 2)(UIState.Success(WalletInfoModel(statusWallet = "ASSIGNED")))
        assertEquals(listOf(AwardVoucherActivity::class.java.name), started(activity))
        MainActivityCallback(activity, 2)(UIState.Success(WalletInfoModel(statusWallet = "WAITING_VOUCHER")))
        assertEquals(listOf(WalletRequestedActivity::class.java.name), started(activity))
    }

    @Test
    fun unknownUserIsLoggedOut() {
        SharedPrefUtil.with().save(PreferenceKeys.ACCESS_TOKEN_STORED, "revoked")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.isFinishing }
        // The default "x" keeps a missing key from passing; logout leaves an empty string.
        assertEquals("", SharedPrefUtil.with().getString(PreferenceKeys.ACCESS_TOKEN_STORED, "x"))
        assertTrue(LoginActivity::class.java.name in started(activity))
    }

    @Test
    fun profileLogoutClearsTheSession() {
        val activity = open("player-token")
        activity.showFragment(PersonalAreaFragment.newInstance())
        shadowOf(Looper.getMainLooper()).idle()
        ProfileDialogAction(activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as PersonalAreaFragment, 1)()
        assertEquals("", SharedPrefUtil.with().getString(PreferenceKeys.ACCESS_TOKEN_STORED, "x"))
        assertFalse(TeamSession.isTeamCreated())
    }

    @Test
    fun freeChangeOnboardingLeadsIntoTheTeamChangeFlow() {
        // The flag and campaignsUpdateDate change together under the lock, and finally puts both
        // back, because other tests read the same campaign.
        val next = synchronized(backend.game) { backend.game.nextCampaign()!!.also { it.enableFreeChangeTeam = true; backend.game.campaignsUpdateDate = backend.game.stamp() } }
        try {
            val activity = open("player-token")
            // Request code 10 is the free-change onboarding, and the onboarding's own result code
            // is passed back to the main screen.
            val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.first { it.requestCode == 10 }
            val onboarding = Robolectric.buildActivity(OnBoardingFreeChangeTeamActivity::class.java, request.intent).setup().get()
            onboarding.binding.changeTeamBtn.performClick()
            shadowOf(activity).receiveResult(request.intent, shadowOf(onboarding).resultCode, Intent())
            val change = shadowOf(activity).nextStartedActivityForResult
            // The team change starts for result with code 8 and the isChangeTeamFlow extra.
            assertEquals(8, change.requestCode)
            assertTrue(change.intent.getBooleanExtra("isChangeTeamFlow", false))
        } finally {
            synchronized(backend.game) { next.enableFreeChangeTeam = false; backend.game.campaignsUpdateDate = backend.game.stamp() }
        }
    }

    @Test
    fun leagueInvitationJoinsTheLeague() {
        // bot-6 owns the new league, and bot-5 opens the app through its invitation link.
        val league = synchronized(backend.game) { backend.game.createLeague(backend.game.account("bot-6")!!, "Sunday League") }
        val activity = open("bot-5", league.id, "/leaguesAccess")
        val joiner = backend.game.account("bot-5")!!
        // The link's league id is dropped once the app has the join's answer, which comes after the server's change.
        waitFor { joiner.team in league.members && activity.getLeagueIdFromDeeplink() == "" }
    }

    @Test
    fun bringAFriendCodeIsKeptForTeamCreation() {
        // The new account has no team, so the invitation code is stored for team creation and
        // CreateTeamActivity is started.
        val activity = open(backend.game.newAccount("google:invited").token, "ABC1234", "/driverInvitation")
        assertEquals("ABC1234", SharedPrefUtil.with().getString(PreferenceKeys.DEEPLINK_BRING_A_FRIEND, ""))
        assertTrue(CreateTeamActivity::class.java.name in started(activity))
    }

    @Test
    fun sideMenuOpensExternalLinksAndBringAFriend() {
        val activity = open("player-token")
        started(activity)
        // Selecting the item and running performSideMenuAction are two steps; the action runs for
        // the item selected last.
        activity.binding.navigationView.menu.performIdentifierAction(R.id.side_menu_privacy, 0)
        activity.performSideMenuAction()
        assertEquals("https://privacy.example/privacy-policy", shadowOf(activity).nextStartedActivity.dataString)
        activity.binding.navigationView.menu.performIdentifierAction(R.id.side_menu_bring_a_friend, 0)
        activity.performSideMenuAction()
        assertEquals(EvriBexActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun screensHandBackTheirResults() {
        val activity = open("player-token")
        started(activity)
        // A podium guess saved on the podium screen comes back with the reloaded team.
        synchronized(backend.game) { backend.game.account("player-token")!!.team!!.guesses[backend.game.nextCampaign()!!.id] = Guess("d5", "d4", "d3") }
        // The podium screen returns RESULT_OK, and the reloaded team must then show the saved
        // first place, "d5".
        JalvoViaActivity.start(activity)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        waitFor { TeamSession.myTeam.jalvoVia.first == "d5" }
        // A right quiz answer shows in the home's FP on return.
        val home = activity.supportFragmentManager.findFragmentById(R.id.frame_layout) as HomeFragment
        // The target is read before the server change; for example, 110 FP becomes "120 FP" on
        // return.
        val points = TeamSession.myTeam.fantaPoints + 10
        // quizPoints is put back in finally, because the seeded account serves the other tests.
        synchronized(backend.game) { backend.game.account("player-token")!!.team!!.quizPoints += 10 }
        try {
            QuizDashboardActivity.startForResult(activity, 19)
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
            waitFor { home.binding.currentFantasyPointsTv.text.toString() == "$points FP" }
        } finally {
            synchronized(backend.game) { backend.game.account("player-token")!!.team!!.quizPoints -= 10 }
        }
        app.testing.Backend.drain()
        // After the returns and the drain, no dialog, not even a loader, is still showing.
        assertTrue(dialogsLeft().isEmpty())
        // The premium-sale onboarding's OK opens the premium screen.
        val sales = Intent(activity, OnBoardingPremiumSalesActivity::class.java)
        activity.startActivityForResult(sales, 11)
        // Clears the sale page's own start, so the next check sees only what its OK result starts.
        started(activity)
        shadowOf(activity).receiveResult(sales, Activity.RESULT_OK, Intent())
        assertEquals(listOf(PremiumActivity::class.java.name), started(activity))
        // Leaving a league from its share screen reloads the league dashboard.
        activity.goToDetailLeagueFragment("PADDOCK001", false)
        LeagueShareActivity.start(activity)
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        // Idling runs the fragment transaction, and either dashboard counts as reloaded.
        shadowOf(Looper.getMainLooper()).idle()
        val shown = activity.supportFragmentManager.findFragmentById(R.id.frame_layout)
        assertTrue(shown is LeagueDashboardFragment2 || shown is LeagueLandingDashboardFragment)
    }
}

/*
 * Runs the team screens end to end under Robolectric against TeamTestEnv.backend. Each test signs
 * in with a token, drives activities and the create-team navigation fragments by clicking their
 * bindings, then checks both the screen and the account the backend holds for that token. An
 * activity started for a result is never really launched: the test builds it from the intent the
 * shadow recorded and hands its result back with receiveResult. Work finishing on other threads is
 * awaited with waitFor or drained with settle before any assertion. pickTeam is the wizard path
 * shared by the create and change flows.
 */
package team

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ActivityScenario
import app.config.TeamSession
import camera.ScannerCamera
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamQrScanActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CustomizeProfileActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.*
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.FreeChangeTeamActivity
import com.google.android.gms.ads.FullScreenAd
import app.util.LoaderHelper
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import android.graphics.drawable.BitmapDrawable
import com.gartalin.fantaapp.presentation.sections.evribex.activity.share.EvriBexShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.fakes.RoboMenuItem
import team.TeamTestEnv.backend
import team.TeamTestEnv.step
import team.TeamTestEnv.tap
import team.TeamTestEnv.waitFor
import team.screens.TeamInfoFragment
import ui.freechangeteam.ShowTeamMenuItemClickListener

/** Team jobs (create, avatar, bring-a-friend QR, my team, change) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class TeamJobsTest {

    /** Five drivers within the budget, a captain, a garrivia not the captain's and a name: the steps up to the coins. */
    private fun pickTeam(activity: CreateTeamActivity, name: String?) {
        val select = activity.step() as CreateSelectTeamFragment
        val drivers = (select.binding.itemsContainerRv.adapter as ui.participant.adapter.CreateTeamAdapter).list
        // Positions are sorted by cost and the five cheapest are tapped, so the team costs the
        // least any five can. For example, costs [30, 10, 20, 50, 15, 40] tap positions 1, 4, 2, 0
        // and 5, leaving out the 50.
        drivers.indices.sortedBy { drivers[it].cost }.take(5).forEach { select.binding.itemsContainerRv.tap(it) }
        assertTrue(select.binding.continueBtn.isEnabled)
        select.binding.continueBtn.performClick()
        val captain = activity.step() as CreateTeamChooseCaptainFragment
        // TeamRulesTest shows that continue stays disabled until a captain is chosen, so this
        // click has to come before it.
        captain.binding.secondPilot.performClick()
        captain.binding.continueBtn.performClick()
        val garrivia = activity.step() as CreateTeamGarriviaFragment
        // The first enabled garrivia is searched for in the list that leaves out the captain's.
        // Passing false skips smooth scrolling, so the page is current at once, and settle then
        // lets the pager lay out before continue is clicked.
        garrivia.binding.viewPager.setCurrentItem(TeamSession.getAllGarriviaExceptedCaptain().indexOfFirst { it.isEnable }, false)
        TeamTestEnv.settle()
        garrivia.binding.continueButton.performClick()
        // A null name ends the path after the garrivia step; the change flow uses this and expects
        // its screen to finish there without a naming page.
        if (name == null) return
        val naming = activity.step() as CreateTeamChooseNameFragment
        naming.binding.nameEt.setText(name)
        naming.binding.continueBtn.performClick()
    }

    @Test
    fun createMyTeamPostsItAndReturnsOk() {
        TeamTestEnv.signIn("newcomer-token")
        // This is launched for a result so that scenario.result can expose the code
        // CreateTeamActivity finishes with.
        val scenario = ActivityScenario.launchActivityForResult(CreateTeamActivity::class.java)
        scenario.onActivity { activity ->
            pickTeam(activity, "Newcomers")
            (activity.step() as CreateTeamChooseImageFragment).binding.continueBtn.performClick()
            val coins = activity.step() as CreateTeamCoinFragment
            // Three rewarded ads are watched to the end through watchAd, each one granting its
            // reward before sign-up is clicked.
            repeat(3) { TeamTestEnv.watchAd(coins.binding.videoBtn) }
            coins.binding.signupTeamBtn.performClick()
            (activity.step() as CreateTeamInvitationCodeFragment).binding.buttonSkip.performClick()
            // The wait happens inside onActivity, and waitFor idles the main looper itself, so the
            // answer to the team POST can arrive and finish the activity.
            waitFor { activity.isFinishing }
        }
        assertEquals(Activity.RESULT_OK, scenario.result.resultCode)
        // The account behind the sign-in token must now own a team with the chosen name and with
        // the id the session stored, so the app and the backend agree.
        val team = backend.game.account("newcomer-token")!!.team!!
        assertEquals("Newcomers", team.name)
        assertEquals(TeamSession.getMyTeamId(), team.id)
    }

    @Test
    fun customisedAvatarIsSavedToMyTeam() {
        TeamTestEnv.signIn("player-token")
        val show = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        // The second tab, at index 1, holds TeamInfoFragment; settle lets the pager create it
        // before the fragment manager is searched.
        show.binding.viewPagerTab.currentItem = 1
        TeamTestEnv.settle()
        val info = show.supportFragmentManager.fragments.first { it is TeamInfoFragment } as TeamInfoFragment
        info.binding.customizeIcon.performClick()
        // Robolectric records the started intent instead of launching it, so
        // CustomizeProfileActivity is built from that same intent and gets the same extras.
        val request = shadowOf(show).nextStartedActivityForResult
        val customize = Robolectric.buildActivity(CustomizeProfileActivity::class.java, request.intent).setup().get()
        customize.binding.randomBtn.performClick()
        customize.binding.saveBtn.performClick()
        // The colours are read after save, once the random profile is fixed; this is the string
        // the backend must end up storing.
        val colors = customize.userProfile.toApiString()
        // The result is delivered to ShowTeamActivity by hand. waitFor then polls the account
        // until its colours match, because the update reaches the backend from another thread.
        shadowOf(show).receiveResult(request.intent, shadowOf(customize).resultCode, shadowOf(customize).resultIntent)
        waitFor { backend.game.account("player-token")!!.team!!.colors == colors }
        assertEquals(colors, TeamSession.myTeam.imageTeamColors)
    }

    /**
     * Native graphics make the qrIv bitmap hold real pixels, which decodeQr needs in order to read
     * the link back out of the image.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun friendWhoScansTheBringAFriendQrJoinsAsFriend() {
        TeamTestEnv.signIn("inviter-token")
        val inviter = backend.game.account("inviter-token")!!
        // The share screen gets the inviter's code as the "code" extra, and the QR it draws should
        // encode a link carrying it.
        val share = Robolectric.buildActivity(EvriBexShareActivity::class.java,
            Intent().putExtra("code", inviter.code.toString())).setup().get()
        share.binding.qrCodeContainer.performClick()
        TeamTestEnv.settle()
        val link = app.testing.Screens.decodeQr((share.binding.qrIv.drawable as BitmapDrawable).bitmap)

        // Signing in again switches the session to a new player without a team, while the
        // inviter's account stays in the backend.
        TeamTestEnv.signIn("newcomer2-token")
        val create = Robolectric.buildActivity(CreateTeamActivity::class.java).setup().get()
        pickTeam(create, "Scanned In")
        (create.step() as CreateTeamChooseImageFragment).binding.continueBtn.performClick()
        val coins = create.step() as CreateTeamCoinFragment
        repeat(3) { TeamTestEnv.watchAd(coins.binding.videoBtn) }
        coins.binding.signupTeamBtn.performClick()
        val invitation = create.step() as CreateTeamInvitationCodeFragment
        invitation.binding.qrcodeTv.performClick()
        val request = shadowOf(create).nextStartedActivityForResult
        assertEquals(CreateTeamQrScanActivity::class.java.name, request.intent.component!!.className)
        val scan = Robolectric.buildActivity(CreateTeamQrScanActivity::class.java, request.intent).setup().get()
        // The decoded link is handed to the scanner view; the scan activity is then awaited until
        // it finishes with a result for CreateTeamActivity.
        ScannerCamera.show(scan.binding.barcodeScannerView, link)
        waitFor { scan.isFinishing }
        shadowOf(create).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        // The code field must show the inviter's code, which proves the scanned link was turned
        // back into that code.
        assertEquals(inviter.code.toString(), invitation.binding.codeEt.text.toString())
        invitation.binding.buttonVerifyCode.performClick()
        waitFor { create.isFinishing }
        // The inviter's friends are copied while holding the backend.game lock, since the backend
        // changes that state from its own threads under the same lock.
        assertTrue(backend.game.account("newcomer2-token") in synchronized(backend.game) { inviter.friends.toList() })
    }

    @Test
    fun myTeamShowsItsTabsAndDeletesTheTeam() {
        // bot-8 is an account seeded with a team, whose name is checked below.
        TeamTestEnv.signIn("bot-8")
        val show = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        assertEquals("Tyre Whisperers", show.binding.titleTv.text.toString())
        assertEquals(4, show.binding.viewPagerTab.adapter!!.itemCount)
        // The click goes straight to the listener with a RoboMenuItem carrying delete_team, so no
        // menu has to be inflated.
        ShowTeamMenuItemClickListener(show).onMenuItemClick(RoboMenuItem(R.id.delete_team))
        waitFor { show.isFinishing }
        // Deletion must show both in the result extra deletedAccount and in the backend, where the
        // account no longer has a team.
        assertTrue(shadowOf(show).resultIntent.getBooleanExtra("deletedAccount", false))
        assertNull(backend.game.account("bot-8")!!.team)
    }

    @Test
    fun closingTheCoinAdWithoutItsRewardFreesTheChangeScreen() {
        TeamTestEnv.signIn("bot-3")
        val free = Robolectric.buildActivity(FreeChangeTeamActivity::class.java).setup().get()
        free.binding.coin1Btn.performClick()
        TeamTestEnv.settle()
        // Unlike watchAd, the ad is closed without earnReward. The loader must be gone, yet
        // changeTeamBtn stays disabled because no coin was granted. showing must be non-null here,
        // so the coin click must have opened an ad.
        FullScreenAd.showing!!.dismiss()
        TeamTestEnv.settle()
        assertFalse(LoaderHelper.loadingDialog?.isShowing == true)
        assertFalse(free.binding.changeTeamBtn.isEnabled)
    }

    @Test
    fun changeTeamWithTwoCoinsAfterTheFirstGp() {
        TeamTestEnv.signIn("bot-3")
        // The lineup count and colours are recorded first, so the change can be measured as
        // exactly one more lineup with the same colours.
        val before = backend.game.account("bot-3")!!.team!!.lineups.size
        val avatar = backend.game.account("bot-3")!!.team!!.colors
        val show = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        show.binding.changeTeamButton.performClick()
        val freeRequest = shadowOf(show).nextStartedActivityForResult
        // The show screen opens the free-change screen under request code 9, and after a return it
        // opens the change screen under 8; both codes are asserted as ShowTeamActivity sends them.
        assertEquals(9, freeRequest.requestCode)
        val free = Robolectric.buildActivity(FreeChangeTeamActivity::class.java, freeRequest.intent).setup().get()
        // Two watched ads give the two coins that this change costs.
        TeamTestEnv.watchAd(free.binding.coin1Btn)
        TeamTestEnv.watchAd(free.binding.coin1Btn)
        free.binding.changeTeamBtn.performClick()
        // An empty Intent goes back with the free screen's result code; this is enough for
        // ShowTeamActivity to start CreateTeamActivity in change mode.
        shadowOf(show).receiveResult(freeRequest.intent, shadowOf(free).resultCode, Intent())
        val changeRequest = shadowOf(show).nextStartedActivityForResult
        assertEquals(8, changeRequest.requestCode)
        val change = Robolectric.buildActivity(CreateTeamActivity::class.java, changeRequest.intent).setup().get()
        pickTeam(change, null)
        waitFor { change.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(change).resultCode)
        // One change adds exactly one lineup to the team's history, and countChangeTeam must no
        // longer be 0.
        assertEquals(before + 1, backend.game.account("bot-3")!!.team!!.lineups.size)
        assertNotEquals(0, backend.game.account("bot-3")!!.team!!.countChangeTeam)
        // The change carries no colours: the avatar stays.
        assertEquals(avatar, backend.game.account("bot-3")!!.team!!.colors)
    }
}

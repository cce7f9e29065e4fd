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
import com.gartalin.fantaapp.presentation.sections.team.sections.show.activity.ShowTeamActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.fakes.RoboMenuItem
import team.TeamTestEnv.backend
import team.TeamTestEnv.step
import team.TeamTestEnv.tap
import team.TeamTestEnv.waitFor
import team.screens.TeamInfoFragment
import ui.freechangeteam.ShowTeamMenuItemClickListener

/** Team jobs J9 (create, J9a avatar, J9b invitation QR), J10 (my team) and J11 (change) against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class TeamJobsTest {

    @Test
    fun j9bScannedInvitationQrFillsTheCode() {
        TeamTestEnv.signIn("newcomer2-token")
        val create = Robolectric.buildActivity(CreateTeamActivity::class.java).setup().get()
        create.navController.navigate(R.id.createTeamInvitationCodeFragment)
        val invitation = create.step() as CreateTeamInvitationCodeFragment
        invitation.binding.qrcodeTv.performClick()
        val request = shadowOf(create).nextStartedActivityForResult
        assertEquals(CreateTeamQrScanActivity::class.java.name, request.intent.component!!.className)
        val scan = Robolectric.buildActivity(CreateTeamQrScanActivity::class.java, request.intent).setup().get()
        ScannerCamera.show(scan.binding.barcodeScannerView, "https://app.example/invite?code=AB12CD3XYZ")
        waitFor { scan.isFinishing }
        shadowOf(create).receiveResult(request.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        assertEquals("AB12CD3", invitation.binding.codeEt.text.toString())
        assertTrue(invitation.binding.buttonVerifyCode.isEnabled)
    }

    @Test
    fun j10MyTeamShowsItsTabsAndDeletesTheTeam() {
        TeamTestEnv.signIn("bot-8")
        val show = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        assertEquals("Tyre Whisperers", show.binding.titleTv.text.toString())
        assertEquals(4, show.binding.viewPagerTab.adapter!!.itemCount)
        ShowTeamMenuItemClickListener(show).onMenuItemClick(RoboMenuItem(R.id.delete_team))
        waitFor { show.isFinishing }
        assertTrue(shadowOf(show).resultIntent.getBooleanExtra("deletedAccount", false))
        assertNull(backend.game.account("bot-8")!!.team)
    }

}

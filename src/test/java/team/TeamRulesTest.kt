package team

import app.config.ParticipantManager
import app.config.TeamSession
import app.constants.ApiConstants
import app.constants.PreferenceKeys
import app.team.TeamRemoteSource
import app.util.SharedPrefUtil
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.data.remote.dto.team.Team
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment.CreateTeamChooseCaptainFragment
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
import team.TeamTestEnv.await
import team.TeamTestEnv.backend
import team.TeamTestEnv.step

/** The rules the team jobs rest on: budget and member count, captain, change window, one-shot change. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class TeamRulesTest {

    @Test
    fun beforeTheFirstGpTheTeamChangesFreelyAfterItTheCoinsScreenOpens() {
        TeamTestEnv.signIn("bot-7")
        val started = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        started.binding.changeTeamButton.performClick()
        assertEquals(FreeChangeTeamActivity::class.java.name, shadowOf(started).nextStartedActivity.component!!.className)

        val campaigns = DatabaseManager.getInstance().getAllCampaigns()
        DatabaseManager.getInstance().addCampaigns(campaigns.map { it.copy(dateStart = System.currentTimeMillis() + 86_400_000L) }, 0)
        val open = Robolectric.buildActivity(ShowTeamActivity::class.java).setup().get()
        open.binding.changeTeamButton.performClick()
        val next = shadowOf(open).nextStartedActivity
        assertEquals(CreateTeamActivity::class.java.name, next.component!!.className)
        assertTrue(next.getBooleanExtra("isChangeTeamFlow", false))
    }

}

package league

import androidx.activity.OnBackPressedCallback
import com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity.LeagueDetailInfoActivity

/** Back on the league detail info screen closes it. */
class LeagueDetailBackCallback(private val activity: LeagueDetailInfoActivity) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        activity.finish()
    }
}

/*
 * Fills the team info card with the last-update label, the update time, the team name and the team
 * icon colors, all read from TeamSession. Taps on the customize icon go to an ActionHandler built
 * with this fragment and 22.
 */
package team.screens

import app.campaigns.ActionHandler
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.helpers.clickListener
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import app.ui.binding.TeamInfoBinding

class TeamInfoFragment : BindingFragment<TeamInfoBinding>(TeamInfoBindingInflater) {

    companion object {
        fun newInstance() = TeamInfoFragment()
    }

    override fun initViews() {

        binding.lastTeamUpdateTitle.text = TextFormatter.getHtmlText(getString(R.string.home_last_update))
        binding.lastTeamUpdate.text = TeamSession.getLastUpdate()
        binding.teamName.text = TeamSession.getTeamName()

        binding.profileIvCustom.setupTeamIconComponent(TeamSession.myTeam.imageTeamColors)

        binding.customizeIcon.clickListener { ActionHandler(this, 22).invoke(it) }
    }

}

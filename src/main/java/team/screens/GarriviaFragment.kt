package team.screens

import app.config.ParticipantManager
import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.GarriviaBinding

class GarriviaFragment : BindingFragment<GarriviaBinding>(GarriviaBindingInflater) {
    companion object {
        fun newInstance() = GarriviaFragment()
    }

    /**
     * Shows the short name for the team's garrivia id. The car animation starts with the
     * participant color array.
     */
    override fun initViews() {
        binding.garriviaTv.text = ParticipantManager.getShortNameGarriviaFromId(
            TeamSession.myTeam.garrivia
        )
        binding.garriviaComponent.setupGarrivia(ParticipantManager.getCarColorArray())
        binding.garriviaComponent.playAnimation()
    }


    /**
     * Theme switches need no handling on this screen.
     */
    override fun onDarkMode() {}

    override fun onLightMode() {}

}

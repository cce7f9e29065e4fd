package team.screens

import app.config.ParticipantManager
import app.config.TeamSession
import app.share.BindingFragment
import com.gartalin.fantaapp.databinding.FragmentGarriviaBinding

class GarriviaFragment : BindingFragment<FragmentGarriviaBinding>(GarriviaBindingInflater) {
    companion object {
        fun newInstance() = GarriviaFragment()
    }

    /**
     * Shows the short name for the team's garrivia id. The car animation starts with the
     * participant color array.
     */
    override fun initViews() {
        binding.garriviaTv.text = ParticipantManager.getShortNameGarriviaFromId(
            TeamSession.getMyTeam().getGarrivia()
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

/*
 * Shows the team icon step and offers buttons to customise the icon, continue, and open the
 * privacy page. Each time the fragment resumes, the icon colour string in TeamSession is checked.
 * If it is still the default pilot icon, a random profile is created, stored in TeamSession and
 * displayed; otherwise the stored icon is drawn. Button taps go to CreateTeamChooseImageCallback
 * with code 0 for customise and 1 for continue.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import app.config.TeamSession
import app.share.BindingFragment
import app.ui.binding.CreateTeamChooseImageBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.util.BrowserUtil
import app.util.RandomColorUtil
import app.util.TextFormatter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.domain.model.user.UserProfileModel
import presentation.createteam.garrivia.CreateTeamChooseImageBindingInflater
import presentation.createteam.garrivia.CreateTeamChooseImageCallback
import kotlin.random.Random

class CreateTeamChooseImageFragment :BindingFragment<CreateTeamChooseImageBinding>(CreateTeamChooseImageBindingInflater) {

    override fun initViews() {
        binding.continueBtn.clickListener(CreateTeamChooseImageCallback(this, 1))

        binding.privacyTv.clickListener {
            BrowserUtil.openUrl(
                "https://privacy.example/privacy-policy"
            )
        }




        binding.customizeIcon.clickListener(CreateTeamChooseImageCallback(this, 0))
    }

    /**
     * This runs on every resume rather than once in initViews, so an icon changed while the
     * fragment was in the background is redrawn when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        binding.privacyTv.text =
            TextFormatter.getHtmlText(getString(R.string.create_team_fourth_fragment_terms_and_conditions))
        var colorreGramilationByCodeString =
            TeamSession.myTeam.imageTeamColors
        // The default icon is replaced by a random profile icon
        if (RandomColorUtil.isDefaultImageIconPilot(colorreGramilationByCodeString)) {
            // The random profile is written to TeamSession before it is displayed, so the session
            // and the view show the same icon.
            val randomProfile=UserProfileModel.random(
                Random.nextBoolean(),
                1
            )
            TeamSession.setPilotIconColors(randomProfile.toApiString())
            binding .profileIvCustom.setupProfile(randomProfile)
        }else{
            // A non-default colour string is drawn as it is stored.
            binding.profileIvCustom.setupTeamIconComponent(colorreGramilationByCodeString)
        }

    }

    override fun loadThemeColor() {
        super.loadThemeColor()

        binding.continueBtn.changeBackgroundTintByTheme()
    }

    companion object {
        const val TAG = "CreateTeamChooseImageFragment"
    }
}

/*
 * Shows three reward coins whose lit state comes from UserSession, along with buttons for video,
 * premium and team signup. Each button is wired to CreateTeamCoinCallback with codes 0, 1 and 2.
 * updateCoins runs on setup and again after each result, through updateAfterResult. It lights
 * earned coins, plays each coin's animation at most once per fragment instance, enables signup
 * from the third coin's state, and hides the premium offer for premium users.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.fragment

import app.config.UserSession
import app.share.BindingFragment
import app.ui.binding.FragmentCreateTeamCoinBinding
import app.ui.helpers.changeBackgroundTintByTheme
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.safePlayAnimation
import app.ui.helpers.show
import presentation.createteam.garrivia.CreateTeamCoinBindingInflater
import presentation.createteam.garrivia.CreateTeamCoinCallback
import presentation.createteam.garrivia.RewardAnimationListener

class CreateTeamCoinFragment : BindingFragment<FragmentCreateTeamCoinBinding>(CreateTeamCoinBindingInflater) {

    /**
     * These flags survive repeated updateCoins calls but not a new fragment instance, so a
     * recreated screen plays the earned animations again.
     */
    private var firstCoinAnimated: Boolean = false
    private var secondCoinAnimated: Boolean = false
    private var thirdCoinAnimated: Boolean = false

    override fun initViews() {
        binding.videoBtn.clickListener(CreateTeamCoinCallback(this, 0))
        binding.premiumBtn.clickListener(CreateTeamCoinCallback(this, 1))
        binding.signupTeamBtn.clickListener(CreateTeamCoinCallback(this, 2))


        updateCoins()
    }

    override fun loadThemeColor() {
        super.loadThemeColor()
        binding.videoBtn.changeBackgroundTintByTheme()
        binding.premiumBtn.changeBackgroundTintByTheme()
        binding.signupTeamBtn.changeBackgroundTintByTheme()
    }

    fun updateCoins() {

        // A coin that is earned is shown at full opacity; one that is not earned yet is dimmed to
        // 0.1.
        if (UserSession.animateFirstCoin()) {
            binding.coinFirstIvLottieAnimation.alpha = 1f
            binding.coinFirstIvLottieAnimation.addAnimatorListener(RewardAnimationListener(binding.coinFirstIvLottieAnimation))
            // The flag is set after the check, so the first call plays the animation and later
            // calls only keep the coin lit.
            if (!firstCoinAnimated) binding.coinFirstIvLottieAnimation.safePlayAnimation()
            firstCoinAnimated = true
        } else {
            binding.coinFirstIvLottieAnimation.alpha = 0.1f
        }


        if (UserSession.animateSecondCoin()) {
            binding.coinSecondIvLottieAnimation.alpha = 1f
            binding.coinSecondIvLottieAnimation.addAnimatorListener(RewardAnimationListener(binding.coinSecondIvLottieAnimation))
            if (!secondCoinAnimated) binding.coinSecondIvLottieAnimation.safePlayAnimation()
            secondCoinAnimated = true
        } else {
            binding.coinSecondIvLottieAnimation.alpha = 0.1f
        }


        if (UserSession.animateThirdCoin()) {
            binding.coinThirdIvLottieAnimation.alpha = 1f
            binding.coinThirdIvLottieAnimation.addAnimatorListener(RewardAnimationListener(binding.coinThirdIvLottieAnimation))
            if (!thirdCoinAnimated) binding.coinThirdIvLottieAnimation.safePlayAnimation()
            thirdCoinAnimated = true
        } else {
            binding.coinThirdIvLottieAnimation.alpha = 0.1f
        }

        // Signup depends only on the third coin's state, not on the first two.
        binding.signupTeamBtn.isEnabled = UserSession.animateThirdCoin()

        // The premium button and its "otherwise" label are hidden together for premium users and
        // shown together for everyone else.
        if (UserSession.isPremium()){
            binding.premiumBtn.hide()
            binding.otherwiseTv.hide()
        }else{
            binding.premiumBtn.show()
            binding.otherwiseTv.show()
        }

    }

    /**
     * Coins are recomputed when a result comes back, so any change in UserSession made by that
     * flow is shown on return.
     */
    override fun updateAfterResult() {
        super.updateAfterResult()
        updateCoins()
    }


    companion object {
        const val TAG = "CreateTeamCoinFragment"
    }

}

/*
 * Runs the league create-or-participate flow inside a NavHostFragment, with one shared toolbar for
 * every step. Fragments call the goTo methods on this activity. Each one sets the toolbar's title
 * and visibility, then navigates along a fixed action from the nav graph. Each action starts at a
 * specific destination, so a goTo method only succeeds when the controller is already there. For
 * example, goToInsertCodeFragment works only from the scan-QR screen. setupContent must run before
 * any goTo call, because navController is lateinit. The activity is launched through start for a
 * result with request code 13.
 */
package com.gartalin.fantaapp.presentation.sections.league.creationparticipation.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.LeagueState
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.invisible
import app.ui.helpers.show
import app.league.ui.CreateOrParticipateLeagueInflater
import app.league.ui.LeagueCreateBackCallback
import app.league.ui.ToolbarNavListener
import app.ui.binding.CreateOrParticipateLeagueBinding

class LeagueCreateOrParticipateActivity :
    BaseActivity<CreateOrParticipateLeagueBinding>(CreateOrParticipateLeagueInflater) {

    /**
     * Set in setupContent. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    override fun setupContent() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment_league) as NavHostFragment
        navController = navHostFragment.navController
        // Registered once here, this listener is notified on every destination change, including
        // those the goTo methods trigger.
        navController.addOnDestinationChangedListener(ToolbarNavListener(this, 0))

        with(binding) {
            closeIv.clickListener { finish() }
            // Sends the back icon through the dispatcher, so it reaches the same registered
            // callback as system back, while the close icon finishes directly.
            backIv.clickListener { onBackPressedDispatcher.onBackPressed() }
            backPressedCallback = LeagueCreateBackCallback(this@LeagueCreateOrParticipateActivity)
            onBackPressedDispatcher.addCallback(this@LeagueCreateOrParticipateActivity, backPressedCallback!!)

        }
    }

    fun goToCreateNameSection() {
        showToolbar()
        setToolbarText(getString(R.string.league_create_title))
        navController.navigate(R.id.action_leagueCreateOrParticipateDashboardFragment_to_leagueCreateNameFragment)
    }

    /**
     * The title comes from LeagueState.getCurrentLeague(), which must already hold the new league.
     * hideBackButton must follow showToolbar, which would show the back icon again.
     */
    fun goToCreateShareSocialSection() {
        setToolbarText(LeagueState.getCurrentLeague().name)
        showToolbar()
        hideBackButton()
        navController.navigate(R.id.action_leagueCreateNameFragment_to_leagueCreateShareFragment)
    }

    fun goToParticipateScanQrCodeFragment() {
        // The scan screen has no toolbar: title, close and back icons are all hidden.
        // goToInsertCodeFragment shows them again.
        showToolbar(false)
        setToolbarText(getString(R.string.league_participate_title))
        navController.navigate(R.id.action_leagueCreateOrParticipateDashboardFragment_to_leagueParticipateScanQrFragment)
    }

    fun goToInsertCodeFragment() {
        showToolbar()
        setToolbarText(getString(R.string.league_participate_title))
        navController.navigate(R.id.action_leagueParticipateScanQrFragment_to_leagueParticipateInsertCodeFragment)
    }

    fun setToolbarText(text: String) {
        binding.titleTv.text = text
    }

    override fun onDarkModeEnabled() {
        with(binding) {
            // MULTIPLY with white keeps the icon's shape and alpha and takes the tint's colour, so
            // the icons read against a dark background. Light mode uses app_fantasy_dark instead.
            backIv.setColorFilter(ContextCompat.getColor(this@LeagueCreateOrParticipateActivity, R.color.white), PorterDuff.Mode.MULTIPLY)
            closeIv.setColorFilter(ContextCompat.getColor(this@LeagueCreateOrParticipateActivity, R.color.white), PorterDuff.Mode.MULTIPLY)
        }
    }

    override fun onLightModeEnabled() {
        with(binding) {
            backIv.setColorFilter(ContextCompat.getColor(this@LeagueCreateOrParticipateActivity, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
            closeIv.setColorFilter(ContextCompat.getColor(this@LeagueCreateOrParticipateActivity, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
        }
    }

    companion object {
        @JvmStatic
        fun start(activity: Activity, flag: Int? = null, extras: Bundle? = null) {
            // A null flag or null extras simply skips that step, so start(activity) launches a
            // bare intent.
            val intent = Intent(activity, LeagueCreateOrParticipateActivity::class.java).apply {
                flag?.let {
                    addFlags(it)
                }
                extras?.let {
                    putExtras(it)
                }
            }
            // The caller receives request code 13 in its onActivityResult when this activity
            // finishes.
            activity.startActivityForResult(intent, 13)
        }
    }

    fun hideBackButton() {
        with(binding) {
            // Only the back icon is affected. Any later showToolbar() call makes it visible again.
            backIv.invisible()
        }
    }

    fun showCloseButton(){
        binding.closeIv.show()
    }

    /**
     * The three toolbar views are always switched together: true shows title, close and back, and
     * false hides all three.
     */
    fun showToolbar(show: Boolean = true){
        if (show){
            with(binding){
                titleTv.show()
                closeIv.show()
                backIv.show()
            }
        }else{
            with(binding){
                titleTv.hide()
                closeIv.hide()
                backIv.hide()
            }
        }

    }

}

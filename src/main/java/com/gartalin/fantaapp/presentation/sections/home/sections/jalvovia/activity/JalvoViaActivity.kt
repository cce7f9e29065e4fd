/*
 * Hosts a navigation graph of fragments for the podium-guessing flow and is opened for a result
 * through start. Setup looks up the NavController and jumps from the landing fragment to the
 * dashboard fragment when the GUESS_LANDING preference is true. It then hides the back icon, wires
 * the close icon to an ActionHandler and registers GuessPodiumBackCallback with the back
 * dispatcher. Both icons are tinted to match the theme.
 */
package com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.binding.JalvoViaBinding2
import app.campaigns.ActionHandler
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.constants.PreferenceKeys
import app.ui.helpers.clickListener
import app.ui.helpers.invisible
import podium.GuessPodiumBackCallback
import app.util.SharedPrefUtil

class JalvoViaActivity : BaseActivity<JalvoViaBinding2>(JalvoViaBinding2::inflate) {

    companion object {
        @JvmStatic
        fun start(context: Activity, flags: Int? = null){
            val intent = Intent(context, JalvoViaActivity::class.java)
            // A null flags argument adds nothing, and addFlags ORs its value into any flags
            // already on the intent.
            flags?.let { intent.addFlags(it) }
            // request code of this screen's result
            context.startActivityForResult(intent, 16)
        }
    }


    /***
     * Variables
     */
    private lateinit var navController: NavController


    override fun setupContent() {
        // The cast throws if the id does not resolve to a NavHostFragment, so the layout must hold
        // that fragment before setup runs.
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment_guess_podium) as NavHostFragment).navController
        // This if has no braces, so it guards only the try statement below it; every line after
        // the try runs in both cases.
        if(SharedPrefUtil.with().getBoolean(PreferenceKeys.GUESS_LANDING, false))
        // Any exception from navigate is swallowed, for example when the action is not reachable
        // from the current destination, and the start destination then stays on screen.
        try {
            navController.navigate(R.id.action_jalvoViaLandingDashboardFragment_to_jalvoViaDashboardFragment, null)
        } catch (e: Exception) {
            //do nothing
        }
        binding.backIv.invisible()
        binding.closeIv.clickListener(ActionHandler(this, 1))
        // The field is inherited from BaseActivity and assigned before registration, which is why
        // the !! on the next line finds a value.
        backPressedCallback = GuessPodiumBackCallback(this)
        // Passing the activity as lifecycle owner keeps the callback active only while the
        // activity is started, and removes it when the activity is destroyed.
        onBackPressedDispatcher.addCallback(this,backPressedCallback!!)
    }

    override fun onDarkModeEnabled() {
        binding.backIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    override fun onLightModeEnabled() {
        binding.backIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }


}

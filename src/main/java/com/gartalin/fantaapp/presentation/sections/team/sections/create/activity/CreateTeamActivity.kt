/*
 * Hosts the team creation flow. Setup registers back handling, wires the back and close icons to
 * `CreateTeamStateHandler`, sets the navigation graph on the nav host, and reads whether this is
 * the change-team flow. `saveTeam` and `changeTeam` send `TeamSession.myTeam` to the view model.
 * Each then re-registers the single observer on `getMyTeam`, with a handler for that action. Theme
 * callbacks swap the backgrounds and icon tints, and `onDestroy` resets the session coins.
 */
package com.gartalin.fantaapp.presentation.sections.team.sections.create.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import team.create.CallbackObserverAdapter
import team.create.CreateTeamBackCallback
import team.create.CreateTeamBindingInflater
import team.create.CreateTeamStateHandler
import app.ui.binding.CreateTeamBinding
import app.ui.helpers.clickListener
import app.ui.helpers.hide
import app.ui.helpers.invisible
import app.ui.helpers.show
import app.league.ui.ToolbarNavListener
import app.config.TeamSession
import app.config.UserSession
import team.TeamViewModel

class CreateTeamActivity :
    BaseActivity<CreateTeamBinding>(CreateTeamBindingInflater) {

    val viewModel: TeamViewModel by viewModels()
    var isChangeFlow = false
    lateinit var navController: NavController
    override fun setupContent() {
        // Stored in the base-class field before registration. Because it is added with this
        // activity as owner, the dispatcher drops it when the activity is destroyed.
        backPressedCallback = CreateTeamBackCallback(this)

        onBackPressedDispatcher.addCallback(this, backPressedCallback!!)

        binding.backIv.clickListener(CreateTeamStateHandler(this, 1))
        binding.closeIv.clickListener(CreateTeamStateHandler(this, 2))

        //NAVIGATION
            navController = Navigation
                .findNavController(this, R.id.nav_host_fragment)
                .apply {
                    // The graph is set in code rather than by the nav host. The destination
                    // listener below is added afterwards, so it reacts to every later destination
                    // change.
                    graph = navInflater.inflate(R.navigation.create_team_nav_graph)
                }
            navController.addOnDestinationChangedListener(ToolbarNavListener(this, 1))
            isChangeFlow = intent.getBooleanExtra("isChangeTeamFlow", false)
            // `initChangedTeam` runs only when the caller passed `true` for the extra; a missing
            // extra reads as `false`.
            if (isChangeFlow) TeamSession.initChangedTeam()
    }

    /**
     * `run` makes the team the receiver, so `this` is the team and `this@CreateTeamActivity` is
     * needed as the lifecycle owner.
     */
    fun saveTeam() = TeamSession.myTeam.run{
        viewModel.saveMyTeam(this)
        // Removing earlier observers first keeps exactly one observer on `getMyTeam`; otherwise,
        // repeated saves would stack handlers and react to one result several times.
        viewModel.getMyTeam.removeObservers(this@CreateTeamActivity)
        viewModel.getMyTeam.observe(this@CreateTeamActivity,CallbackObserverAdapter(CreateTeamStateHandler(this@CreateTeamActivity,3)))
    }
    fun changeTeam() = TeamSession.myTeam.run {
        viewModel.changeTeam(this)
        viewModel.getMyTeam.removeObservers(this@CreateTeamActivity)
        // Same re-registration pattern as `saveTeam`, but the handler is created with 0 instead of
        // 3.
        viewModel.getMyTeam.observe(this@CreateTeamActivity, CallbackObserverAdapter(CreateTeamStateHandler(this@CreateTeamActivity,0)))
    }
    fun disableBackPressed() { binding.backIv.invisible() }


    fun goToCustomizationSection() { CustomizeProfileActivity.startForResult(this) }

    override fun onDarkModeEnabled() {
        binding.darkBackground.show()
        binding.lightBackground.hide()
        // MULTIPLY multiplies each channel, so white (all channels 1.0) leaves the icon unchanged.
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
        binding.backIv.setColorFilter(
            ContextCompat.getColor(this, R.color.white),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onLightModeEnabled() {
        binding.darkBackground.hide()
        binding.lightBackground.show()
        binding.closeIv.setColorFilter(
            ContextCompat.getColor(this, R.color.black),
            PorterDuff.Mode.MULTIPLY
        )
        // With black, every color channel becomes 0 while alpha is kept, so the icon is drawn
        // black with its own shape.
        binding.backIv.setColorFilter(
            ContextCompat.getColor(this, R.color.black),
            PorterDuff.Mode.MULTIPLY
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only request code 6 with `RESULT_OK` shows the premium alert; every other code or
            // result is ignored.
            6 -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                            showAlertPremiumActivated()
                    }
                }
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy of this activity, whether the flow was finished or abandoned.
        UserSession.resetCoins()
    }

    override fun onSupportNavigateUp(): Boolean {
        // The base class's back handling runs first, then the default up navigation result is
        // returned.
        handleBackPress()
        return super.onSupportNavigateUp()
    }
    companion object {
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            changeTeamFlow : Boolean?=false,
            flags: Int? = null,
            extras: Intent?=null,
        ) {
            val intent = Intent(activity, CreateTeamActivity::class.java).apply {
                // A `null` argument writes no extra, and setup then falls back to `false`; the
                // default writes an explicit `false`.
                if (changeTeamFlow != null) {
                    this.putExtra("isChangeTeamFlow",changeTeamFlow)
                }
                if (extras != null) {
                    // Added after the flag, so an `isChangeTeamFlow` key inside `extras` replaces
                    // the value written above.
                    putExtras(extras)
                }
                if (flags != null) {
                    addFlags(flags)
                }
            }
            // The result comes back to the caller's `onActivityResult` under the given request
            // code.
            activity.startActivityForResult(
                intent,
                requestCode
            )
        }

    }

}

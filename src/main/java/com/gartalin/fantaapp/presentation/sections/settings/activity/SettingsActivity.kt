/*
 * Builds a settings screen as a list of items, each carrying a callback that receives the switch
 * state and the switch view. Most switches write their preference straight away. The biometric
 * switch can be reverted, and the language item sets a flag and recreates the screen. The three
 * preference fields capture values when the instance is created, and isToRefreshApp compares the
 * stored values against them. The close icon and the system back button both go through the same
 * registered back callback, so the code there decides the result for the caller that used
 * startForResult.
 */
package com.gartalin.fantaapp.presentation.sections.settings.activity

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import androidx.activity.OnBackPressedCallback
import app.campaigns.ActionHandler
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.listeners.SettingsAdapter
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.config.UserSession
import app.constants.PreferenceKeys
import app.ui.binding.SettingsBinding
import app.ui.helpers.clickListener
import app.domain.action.SettingsAction
import app.util.SharedPrefUtil
import androidx.appcompat.widget.SwitchCompat
import app.home.ServiceProvider
import app.util.Biometrics
import com.gartalin.fantaapp.presentation.sections.admin.activity.AdminActivity

class SettingsActivity : BaseActivity<SettingsBinding>(SettingsBinding::inflate) {

    /**
     * These are read once per instance, before any toggle, and serve as the baseline for
     * isToRefreshApp. After recreate() they are read again, so a toggle made before a language
     * change no longer counts as changed on its own.
     */
    private val bottomNavigationEnabled: Boolean =
        SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_BOTTOM_NAVIGATION, false)

    /**
     * Each default here must match the one used in isToRefreshApp, otherwise an unset key would
     * look like a change.
     */
    private val soundsEnabled: Boolean =
        SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_SOUNDS, false)

    private val animationsEnabled: Boolean =
        SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_ANIMATIONS, true)

    override fun setupContent() {
        val manager = LinearLayoutManager(this@SettingsActivity)

        // List order is display order. Callbacks get a nullable isChecked, so isChecked == true
        // turns null into false.
        val items = mutableListOf(
            SettingsAdapter.SettingsItem(
                SettingsAction.SWITCH,
                getString(R.string.settings_item_enable_biometric)
            ) { isChecked, switch ->
                changeStatusDrawerForBiometricLogin(isChecked == true, switch)
            },
            SettingsAdapter.SettingsItem(
                SettingsAction.CHANGE_LANGUAGE,
                getString(R.string.settings_item_change_language)
            ) { _, _ ->
                showLanguageDialog()
            },
            SettingsAdapter.SettingsItem(
                SettingsAction.CHANGE_THEME,
                getString(R.string.settings_item_choose_theme)
            ) { _, _ ->
                AppCompatDelegate.setDefaultNightMode(
                    when (AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_YES) {
                        // Any mode other than MODE_NIGHT_YES, including follow-system, falls to
                        // the false branch, so the first tap from follow-system forces dark mode.
                        true -> AppCompatDelegate.MODE_NIGHT_NO
                        false -> AppCompatDelegate.MODE_NIGHT_YES
                    }
                )
            },
            SettingsAdapter.SettingsItem(
                SettingsAction.SWITCH,
                getString(R.string.settings_item_enable_bottom_navigation)
            ) { isChecked, _ ->
                SharedPrefUtil.with().save(PreferenceKeys.SETTINGS_BOTTOM_NAVIGATION, isChecked == true)
            },
            SettingsAdapter.SettingsItem(
                SettingsAction.SWITCH,
                getString(R.string.settings_item_enable_sound)
            ) { isChecked, _ ->
                SharedPrefUtil.with().save(PreferenceKeys.SETTINGS_SOUNDS, isChecked == true)
            },
            SettingsAdapter.SettingsItem(
                SettingsAction.SWITCH,
                getString(R.string.settings_item_enable_animations)
            ) { isChecked, _ ->
                SharedPrefUtil.with().save(PreferenceKeys.SETTINGS_ANIMATIONS, isChecked == true)
            }
        ).apply {
            // The admin item is checked once at setup and appended last, so it only appears if the
            // user is an admin when the screen is built.
            if (UserSession.isAdmin()) {
                add(
                    SettingsAdapter.SettingsItem(
                        SettingsAction.STANDARD,
                        getString(R.string.menu_item_admin)
                    ) { _, _ ->
                        openAdminSection()
                    }
                )
            }
        }

        val adapter = SettingsAdapter(items)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this,
                DividerItemDecoration.VERTICAL
            )
        )
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = manager
        // Routing through the dispatcher makes the close icon run the same callback as the system
        // back button.
        binding.closeIv.clickListener { onBackPressedDispatcher.onBackPressed() }

        // Both the system back button and the close icon end up here. RESULT_OK is set only when a
        // setting that needs a refresh has changed, so the caller can rebuild its screen, and the
        // language-changed flag is then cleared (ActionHandler kind 10); otherwise the result stays unset.
        backPressedCallback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                ActionHandler(this@SettingsActivity, 10)(binding.closeIv)
            }
        }

        // Registering with this activity as lifecycle owner removes the callback when the activity
        // is destroyed. The !! relies on the assignment just above.
        onBackPressedDispatcher.addCallback(
            this,
            backPressedCallback!!
        )
    }

    companion object {
        @JvmStatic
        fun startForResult(
            activity: Activity,
            requestCode: Int,
            flags: Int? = null,
            intent: Intent? = null
        ) {
            // Extras from the passed intent are copied across, while its action and component are
            // not.
            val newIntent = Intent(activity, SettingsActivity::class.java).apply {
                intent?.let { putExtras(it) }
                flags?.let { addFlags(it) }
            }

            // The outcome comes back to the caller's onActivityResult under requestCode.
            activity.startActivityForResult(newIntent, requestCode)
        }
    }

    override fun onDarkModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.MULTIPLY)
    }

    /**
     * Returns true if the language flag is set or any of the three switches differs from its
     * baseline. Example: bottom navigation is false at open and switched on, so stored true !=
     * false gives true; switching it back off before leaving gives false again. The biometric and
     * theme items are not checked.
     */
    fun isToRefreshApp(): Boolean {
        return SharedPrefUtil.with().getBoolean(PreferenceKeys.HAS_LANGUAGE_CHANGED, false) ||
                SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_BOTTOM_NAVIGATION, false) != bottomNavigationEnabled ||
                SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_SOUNDS, false) != soundsEnabled ||
                SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_ANIMATIONS, true) != animationsEnabled
    }

    /** Switching on asks for the biometric prompt and stores the choice only on success; switching off stores it at once. */
    private fun changeStatusDrawerForBiometricLogin(isChecked: Boolean, switch: SwitchCompat?) {
        // Switching off needs no confirmation, so it is saved at once.
        if (!isChecked) {
            SharedPrefUtil.with().save(PreferenceKeys.BIOMETRIC_ENABLED, false)
            return
        }
        // The same undo lambda fills both callback slots, so either one unchecks the switch; with
        // a null switch it does nothing.
        val undo = { switch?.isChecked = false }
        Biometrics.showBiometricAlert(ServiceProvider(3), undo, undo)
    }

    /** The language is already saved and applied by the spinner; flag it for the caller and redraw this screen in it. */
    private fun showLanguageDialog() {
        // The flag is stored in preferences before recreate(), so it outlives this instance while
        // the baseline fields are read again.
        SharedPrefUtil.with().save(PreferenceKeys.HAS_LANGUAGE_CHANGED, true)
        recreate()
    }

    private fun openAdminSection() {
        // Started on top, so this screen stays in the back stack.
        AdminActivity.start(this)
    }

    override fun onLightModeEnabled() {
        binding.closeIv.setColorFilter(ContextCompat.getColor(this, R.color.app_fantasy_dark), PorterDuff.Mode.MULTIPLY)
    }
}

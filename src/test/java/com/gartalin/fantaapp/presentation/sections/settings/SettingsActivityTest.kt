/*
 * Opens SettingsActivity for a user that open builds with the chosen admin and premium flags, then
 * works on single rows obtained through row. The tests check what a row writes to SharedPrefUtil,
 * the result code the screen returns when closed, and which rows exist. Row positions are fixed by
 * the tests: 0 is the biometric switch, 2 the theme spinner, 4 the sound switch and 6 the admin
 * entry, which only admins get.
 */
package com.gartalin.fantaapp.presentation.sections.settings

import android.app.Activity
import android.app.Application
import android.hardware.biometrics.BiometricManager
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.config.UserSession
import app.constants.PreferenceKeys
import app.settings.listeners.SettingsAdapter
import app.util.Biometrics
import app.util.SharedPrefUtil
import app.util.ThemeColor
import com.gartalin.fantaapp.data.remote.dto.user.Premium
import com.gartalin.fantaapp.domain.model.user.UserModel
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.admin.activity.AdminActivity
import com.gartalin.fantaapp.presentation.sections.settings.activity.SettingsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog
import settings.Screens

/** Settings, the biometric switch and the admin-only and premium-only branches of the settings list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class SettingsActivityTest {

    @Before
    fun setUp() = Screens.online()

    private fun open(admin: Boolean = false, premium: Boolean = false): SettingsActivity {
        // The session user is set before the activity is built, so the screen sees it while it
        // starts. The premium type is fixed and only isActive varies.
        UserSession.setUser(UserModel(name = "u", email = "u@x", premium = Premium(isActive = premium, type = "SENNA"), isAdmin = admin))
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    private fun row(a: SettingsActivity, position: Int): SettingsAdapter.SettingsViewHolder {
        val rv = a.binding.recyclerView
        // RecyclerView binds view holders only during layout. A 4000 px height lets the rows these
        // tests use be bound; otherwise the cast of a null holder below would throw.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return rv.findViewHolderForAdapterPosition(position) as SettingsAdapter.SettingsViewHolder
    }

    @Test
    fun soundSwitchIsStoredAndAsksTheCallerToRefresh() {
        val a = open()
        // Toggling sounds stores the preference at once. The back press then closes the screen
        // with RESULT_OK so the caller refreshes.
        row(a, 4).switch.performClick()
        assertTrue(SharedPrefUtil.with().getBoolean(PreferenceKeys.SETTINGS_SOUNDS, false))
        a.onBackPressedDispatcher.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(a).resultCode)
        assertTrue(a.isFinishing)
    }

    @Test
    fun languageChangeAsksForOneRefreshOnly() {
        // The flag is consumed by the first close. The first screen returns RESULT_OK and the
        // second returns RESULT_CANCELED.
        SharedPrefUtil.with().save(PreferenceKeys.HAS_LANGUAGE_CHANGED, true)
        val first = open()
        first.binding.closeIv.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(first).resultCode)
        val next = open()
        next.binding.closeIv.performClick()
        assertEquals(Activity.RESULT_CANCELED, shadowOf(next).resultCode)
        assertTrue(next.isFinishing)
    }

    @Test
    fun adminEntryOnlyForAdminsAndOpensTheAdminScreen() {
        // A normal user gets six rows and an admin seven, with the extra row at position 6.
        assertEquals(6, open().binding.recyclerView.adapter!!.itemCount)
        val a = open(admin = true)
        assertEquals(7, a.binding.recyclerView.adapter!!.itemCount)
        row(a, 6).itemView.performClick()
        assertEquals(AdminActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    @Test
    fun themeColourOnlyForPremium() {
        val free = open()
        val theme = SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_THEME, "")
        // isFirstSelection is set false before onItemSelected is called directly with position 1.
        val holder = row(free, 2).apply { isFirstSelection = false }
        holder.spinner.onItemSelectedListener!!.onItemSelected(holder.spinner, null, 1, 1)
        // For a free user the stored theme stays as it was and a dialog is shown instead.
        assertEquals(theme, SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_THEME, ""))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        val paid = open(premium = true)
        val h2 = row(paid, 2).apply { isFirstSelection = false }
        h2.spinner.onItemSelectedListener!!.onItemSelected(h2.spinner, null, 1, 1)
        // For a premium user the name at index 1 of ThemeColor's colour names is stored.
        assertEquals(ThemeColor.getColorNamesArray()[1], SharedPrefUtil.with().getString(PreferenceKeys.CURRENT_THEME, ""))
    }

    @Test
    fun biometricSwitchOffTurnsTheLockOff() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Robolectric's BiometricManager shadow is told the device can authenticate before the
        // screen opens.
        Shadow.extract<ShadowBiometricManager>(app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        SharedPrefUtil.with().save(PreferenceKeys.BIOMETRIC_ENABLED, true)
        val switch = row(open(), 0).switch
        // The switch starts checked, following the stored BIOMETRIC_ENABLED value.
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(Biometrics.isBiometricEnabled())
    }
}

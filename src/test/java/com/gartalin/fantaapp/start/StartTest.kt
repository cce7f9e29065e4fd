/*
 * Follows the app start through real screens. Each test builds SplashActivity, runs the main
 * looper through StartChain.nextScreen until the current screen starts another, and builds that
 * screen from the started intent. setUp calls StartChain.reset, which empties preferences, clears
 * the backend's maintenance flag, sets requiredBuild to 300 and reports Wi-Fi. Every test
 * therefore passes the startup gate unless it changes these values. Backend changes are made under
 * synchronized(StartChain.backend.game).
 */
package com.gartalin.fantaapp.start

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.constants.DeepLinkKeys
import app.constants.PreferenceKeys
import app.util.SharedPrefUtil
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginActivity
import com.gartalin.fantaapp.presentation.sections.login.activity.LoginRegulationActivity
import com.gartalin.fantaapp.presentation.sections.splash.SplashActivity
import com.gartalin.fantaapp.presentation.sections.tutorial.TutorialActivity
import com.gartalin.fantaapp.start.StartChain.nextScreen
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.SignInHubActivity
import java.net.HttpURLConnection
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/** The start of the app as users meet it: launcher, startup gate, link, tutorial, sign-in, regulation. */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["retrofit2"])
class StartTest {
    /**
     * Read through a getter on each use, so it never holds the preferences instance that reset
     * cleared.
     */
    private val prefs get() = SharedPrefUtil.with()

    @Before
    fun setUp() = StartChain.reset()

    private fun splash(intent: Intent? = null) = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /**
     * Fails unless the next started screen is exactly screen. Building it from that intent carries
     * the extras along, as a real start would.
     */
    private fun <A : Activity> follow(from: Activity, screen: Class<A>): A {
        val next = nextScreen(from)
        assertEquals(screen.name, next?.component?.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    @Test
    fun launcherPassesTheGateToSignIn() {
        val login = follow(splash(), LoginActivity::class.java)
        // Without a link, the sign-in screen still receives DEEP_LINK as an empty string.
        assertEquals("", login.intent.getStringExtra(DeepLinkKeys.DEEP_LINK))
    }

    @Test
    fun maintenanceStopsAtTheAlert() {
        synchronized(StartChain.backend.game) { StartChain.backend.game.maintenance = true }
        val splash = splash()
        // settle polls the looper until the maintenance dialog shows or 1.5 s pass; no screen is
        // started after it.
        StartChain.settle { ShadowDialog.getLatestDialog()?.isShowing == true }
        val title = ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.description_title_tv)
        assertEquals(splash.getString(R.string.title_maintenance_alert), title.text.toString())
        assertNull(shadowOf(splash).nextStartedActivity)
    }

    @Test
    fun requiredUpdateClosesTheAppWhenRefused() {
        // Raising requiredBuild from reset's 300 to 400 makes the gate demand an update by opening
        // an ACTION_VIEW intent.
        synchronized(StartChain.backend.game) { StartChain.backend.game.requiredBuild = 400 }
        val splash = splash()
        val update = nextScreen(splash)!!
        assertEquals(Intent.ACTION_VIEW, update.action)
        // Returning from that screen with RESULT_CANCELED closes the launcher.
        shadowOf(splash).receiveResult(update, Activity.RESULT_CANCELED, null)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun invitationLinkTravelsToSignIn() {
        // The link parameter carries a second link. As the assertions expect, sign-in receives its
        // path as DEEP_LINK_TYPE and the first ten characters of code as DEEP_LINK.
        val link = Uri.parse("https://deeplinks.example/?link=https://deeplinks.example/leaguesAccess?code=ABCDEFGHIJKL")
        val login = follow(splash(Intent(Intent.ACTION_VIEW, link)), LoginActivity::class.java)
        assertEquals("/leaguesAccess", login.intent.getStringExtra(DeepLinkKeys.DEEP_LINK_TYPE))
        assertEquals("ABCDEFGHIJ", login.intent.getStringExtra(DeepLinkKeys.DEEP_LINK))
    }

    @Test
    fun tutorialRunsUntilTheRegulationIsRead() {
        val login = follow(splash(), LoginActivity::class.java)
        val tutorial = follow(login, TutorialActivity::class.java)
        // Five continue clicks, each followed by a short looper run, reach the page where startBtn
        // is used.
        repeat(5) { tutorial.binding.continueBtn.performClick(); StartChain.settle(100) }
        tutorial.binding.startBtn.performClick()
        assertTrue(prefs.getBoolean(PreferenceKeys.REGULATION_READED_NEW, false))
        assertTrue(tutorial.isFinishing)
    }

    @Test
    fun googleSignInStoresTheTokenAndOpensTheGame() {
        // The regulation is marked as read so sign-in leads to the game; without it, sign-in leads
        // to the tutorial.
        prefs.save(PreferenceKeys.REGULATION_READED_NEW, true)
        val login = follow(splash(), LoginActivity::class.java)
        GoogleSignIn.pickedAccount = GoogleSignInAccount("player", null)
        login.binding.googleSignInButton.performClick()
        // Sign-in starts the picker for a result, and the same start is also queued as a plain
        // started activity. The next line drops that entry so nextScreen later sees the game
        // screen.
        val pickerIntent = shadowOf(login).nextStartedActivityForResult.intent
        shadowOf(login).nextStartedActivity
        val picker = Robolectric.buildActivity(SignInHubActivity::class.java, pickerIntent).setup().get()
        // The picker's result code and intent go back to the sign-in screen, as if the user had
        // chosen the account.
        shadowOf(login).receiveResult(pickerIntent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        assertEquals(MainActivity::class.java.name, nextScreen(login)?.component?.className)
        assertEquals("player-token", prefs.getString(PreferenceKeys.ACCESS_TOKEN_STORED, ""))
    }

    @Test
    fun xSignInStoresTheTokenAndOpensTheGame() {
        prefs.save(PreferenceKeys.REGULATION_READED_NEW, true)
        // The controller is kept so the callback can be delivered to this same activity through
        // newIntent.
        val controller = Robolectric.buildActivity(LoginActivity::class.java, nextScreen(splash())).setup()
        controller.get().binding.twitterSignInButton.performClick()
        val authenticate = nextScreen(controller.get())!!.data.toString()
        val site = URL(authenticate).openConnection() as HttpURLConnection
        // Redirects are not followed, so the Location header holds the callback link the site
        // answers with.
        site.instanceFollowRedirects = false
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(site.getHeaderField("Location"))))
        assertEquals(MainActivity::class.java.name, nextScreen(controller.get())?.component?.className)
        // Only checks that some token was stored, not its value.
        assertTrue(prefs.getString(PreferenceKeys.ACCESS_TOKEN_STORED, "")!!.isNotEmpty())
    }

    @Test
    fun storedTokenSkipsSignIn() {
        prefs.save(PreferenceKeys.REGULATION_READED_NEW, true)
        // With a stored token, sign-in goes straight to MainActivity without any button being
        // pressed.
        prefs.save(PreferenceKeys.ACCESS_TOKEN_STORED, "player-token")
        val login = follow(splash(), LoginActivity::class.java)
        assertEquals(MainActivity::class.java.name, nextScreen(login)?.component?.className)
    }

    @Test
    fun regulationFromTheConfigIsShown() {
        prefs.save(PreferenceKeys.REGULATION_READED_NEW, true)
        val login = follow(splash(), LoginActivity::class.java)
        login.binding.regulationTv.performClick()
        val regulation = follow(login, LoginRegulationActivity::class.java)
        // Only checks that the shown text contains Regulation.
        assertTrue(regulation.binding.descriptionTv.text.contains("Regulation"))
    }

    @Test
    fun biometricLockAsksBeforeGoingOn() {
        // The biometric lock needs an AndroidKeyStore provider, so TestKeyStore adds an in-memory
        // one first.
        TestKeyStore.install()
        prefs.save(PreferenceKeys.BIOMETRIC_ENABLED, true)
        val bm = ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSystemService(android.hardware.biometrics.BiometricManager::class.java)
        Shadow.extract<ShadowBiometricManager>(bm).setCanAuthenticate(true)
        val splash = splash()
        // The prompt is expected as the fragment with this tag; the launcher starts no screen
        // while it is up.
        StartChain.settle { splash.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment") != null }
        assertNotNull(splash.supportFragmentManager.findFragmentByTag("androidx.biometric.BiometricFragment"))
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}

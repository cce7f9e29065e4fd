/*
 * Drives the connectivity check through both states in one test. With the network off, opening the
 * notifications screen starts NoConnectionActivity instead. That screen ignores back while
 * offline. After Screens.online, a freshly built NoConnectionActivity finishes during its own
 * setup.
 */
package com.gartalin.fantaapp.presentation.sections.noconnection

import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.Screens

/** Without a network any screen opens the no-connection screen, which closes itself once online. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class NoConnectionActivityTest {

    @Test
    fun offlineOpensTheScreenAndOnlineClosesIt() {
        Screens.offline()
        val screen = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        // nextStartedActivity is the intent the notifications screen launched while it was being
        // set up.
        assertEquals(NoConnectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        val offline = Robolectric.buildActivity(NoConnectionActivity::class.java).setup().get()
        // Back doesn't leave while still offline.
        offline.onBackPressedDispatcher.onBackPressed()
        // The back press is dispatched through the activity's OnBackPressedDispatcher, and the
        // screen must stay open.
        assertFalse(offline.isFinishing)

        Screens.online()
        // A new instance is built and checked straight after setup, so the test expects the online
        // check to run while the screen starts.
        assertTrue(Robolectric.buildActivity(NoConnectionActivity::class.java).setup().get().isFinishing)
    }
}

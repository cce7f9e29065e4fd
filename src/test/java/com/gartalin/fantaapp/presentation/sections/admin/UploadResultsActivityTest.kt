/*
 * Checks the admin upload of a session's classification against the shared backend game. setUp
 * signs in as admin and moves campaign c2 and its first event into the past, so that a session is
 * in progress with no results. It then fills the local database from the backend's campaign and
 * participant answers. tearDown puts the saved dates and results back. Every change to the game
 * and every read of it happens inside synchronized(Backend.standIn.game), because the backend
 * answers on other threads.
 */
package com.gartalin.fantaapp.presentation.sections.admin

import android.view.View
import app.api.ApiRegistry
import app.testing.Backend
import com.gartalin.fantaapp.data.local.DatabaseManager
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity.UploadResultsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import settings.Screens

/** An admin uploads the classification of the session in progress (event/admin/setEventResult). */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class UploadResultsActivityTest {
    /**
     * A getter, so each access reads the event's current results rather than a snapshot taken
     * earlier.
     */
    private val event get() = Backend.standIn.game.campaigns.first { it.id == "c2" }.events.first()

    private var restore = {}

    @After
    fun tearDown() = synchronized(Backend.standIn.game) { restore() }

    @Before
    fun setUp() {
        Screens.online()
        // The admin token lets the backend accept setEventResult. nonAdminIsRefused signs in again
        // with a player token.
        Backend.signIn("admin-token")
        // The next GP's first session has started; the app keeps the calendar and drivers it synced.
        synchronized(Backend.standIn.game) {
            val c = Backend.standIn.game.campaigns.first { it.id == "c2" }
            // The original values are captured before anything changes, so restore brings back
            // exactly what other tests in the same JVM expect.
            val (start, e) = c.dateStart to c.events.first()
            val (eStart, eEnd, eResults) = Triple(e.dateStart, e.dateEnd, e.results)
            // The stand-in serves the whole test JVM: the calendar is put back afterwards.
            restore = { c.dateStart = start; e.dateStart = eStart; e.dateEnd = eEnd; e.results = eResults }
            // The campaign now started two hours ago (7,200,000 ms). The line below starts the
            // event one hour ago (3,600,000 ms) with dateEnd 0 and no results, leaving the session
            // open for an upload.
            c.dateStart = System.currentTimeMillis() - 7_200_000
            c.events.first().apply { dateStart = System.currentTimeMillis() - 3_600_000; dateEnd = 0; results = emptyList() }
        }
        // The screen reads campaigns and drivers from the local database, so it is filled before
        // the activity is built. body()!! fails the test at once if a call returns no body.
        DatabaseManager.getInstance().addCampaigns(ApiRegistry.apiBE.getCampaigns().execute().body()!!.obj, 1)
        DatabaseManager.getInstance().addParticipantGarrivia(ApiRegistry.apiBE.getParticipant().execute().body()!!.obj, 1)
    }

    @Test
    fun adminUploadsTheOrderedDriversAndTheScreenCloses() {
        val a = Robolectric.buildActivity(UploadResultsActivity::class.java).setup().get()
        // Every row is on screen, so each pilot carries its place in the list.
        a.binding.recyclerView.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 6000) }
        // Read after layout, so it is the order the adapter shows. The assertion below expects the
        // backend to store the drivers in this same order.
        val order = a.adapter.getList().map { it.pilot.id }
        a.binding.confirmBtn.performClick()
        // The upload replies on another thread; waitFor keeps polling until the screen closes.
        Screens.waitFor { a.isFinishing }
        // Compares driver ids position by position, so any reordering fails the test.
        assertEquals(order, synchronized(Backend.standIn.game) { event.results.map { it.driver.id } })
    }

    @Test
    fun nonAdminIsRefused() {
        Backend.signIn("player-token")
        val a = Robolectric.buildActivity(UploadResultsActivity::class.java).setup().get()
        a.binding.confirmBtn.performClick()
        // A refused upload shows a toast, the screen stays open, and the backend results stay
        // empty.
        Screens.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Upload Results FAILED!", ShadowToast.getTextOfLatestToast())
        assertFalse(a.isFinishing)
        assertTrue(synchronized(Backend.standIn.game) { event.results.isEmpty() })
    }
}

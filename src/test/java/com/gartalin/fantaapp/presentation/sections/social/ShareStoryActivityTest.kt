/*
 * Runs the Instagram story bonus end to end against the backend. The player's team is reset to
 * tagInstagram false and loaded into TeamSession. The share button makes the screen start an
 * ADD_TO_STORY intent for a result with request code 7. Delivering RESULT_OK for that intent
 * closes the screen and sets the backend team's tagInstagram to true.
 */
package com.gartalin.fantaapp.presentation.sections.social

import android.app.Activity
import app.api.ApiRegistry
import app.config.TeamSession
import app.testing.Backend
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import settings.Screens

/** The Instagram story bonus: ranking, story handed to Instagram, then team/setTagInstagram and the team reload. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class ShareStoryActivityTest {

    @Test
    fun sharedStoryEarnsTheBonusAndClosesTheScreen() {
        Screens.online()
        Backend.signIn("player-token")
        // The backend's own team object is kept, so its flag can be read after the request has
        // changed it.
        val team = synchronized(Backend.standIn.game) { Backend.standIn.game.account("player-token")!!.team!!.also { it.tagInstagram = false } }
        // The screen reads the team from TeamSession, so that is filled from the backend first.
        TeamSession.setMyTeam(ApiRegistry.apiBE.getTeam().execute().body()!!.obj)
        val a = Robolectric.buildActivity(ShareStoryActivity::class.java).setup().get()
        a.binding.shareBtn.performClick()
        // peek leaves the entry queued, so the next line can take it.
        Screens.waitFor { shadowOf(a).peekNextStartedActivityForResult() != null }
        val story = shadowOf(a).nextStartedActivityForResult
        assertEquals("com.instagram.share.ADD_TO_STORY", story.intent.action)
        assertEquals(7, story.requestCode)

        // Replays Instagram's answer to the same intent and request code.
        shadowOf(a).receiveResult(story.intent, Activity.RESULT_OK, null)
        Screens.waitFor { a.isFinishing }
        assertTrue(synchronized(Backend.standIn.game) { team.tagInstagram })
    }
}

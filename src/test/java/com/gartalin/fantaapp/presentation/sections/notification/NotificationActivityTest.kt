/*
 * Removes each of the four notifications the list starts with. It calls
 * NotificationSwipeCallback.onSwiped directly instead of performing a touch gesture. After every
 * removal it checks that the empty text stays hidden until the last row is gone.
 */
package com.gartalin.fantaapp.presentation.sections.notification

import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication
import notification.NotificationSwipeCallback
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import settings.Screens

/** The notifications list; a swipe removes a row and the empty text shows once none is left. */
@RunWith(RobolectricTestRunner::class)
@Config(application = FormulaFantasyApplication::class)
class NotificationActivityTest {

    @Test
    fun swipingAwayEveryNotificationShowsTheEmptyText() {
        Screens.online()
        val a = Robolectric.buildActivity(NotificationActivity::class.java).setup().get()
        val rv = a.binding.recyclerView
        // The test depends on the list starting with exactly four notifications.
        assertEquals(4, rv.adapter!!.itemCount)
        val swipe = NotificationSwipeCallback(a)
        repeat(4) { left ->
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            rv.layout(0, 0, 1080, 2000)
            swipe.onSwiped(rv.findViewHolderForAdapterPosition(0)!!, ItemTouchHelper.LEFT)
            // left runs from 0 to 3. After swipes one to three, rows remain and the text is GONE;
            // after the fourth it is VISIBLE.
            assertEquals(if (left < 3) View.GONE else View.VISIBLE, a.binding.noNotificationTv.visibility)
        }
        assertEquals(0, a.notifications.size)
    }
}

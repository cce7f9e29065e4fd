/*
 * Shows a list of notifications in a recycler view. setupContent fills the list with four fixed
 * entries, hands it to NotificationAdapter and attaches swipe handling through ItemTouchHelper.
 * The companion start method builds the intent that opens this activity and starts it.
 */
package com.gartalin.fantaapp.presentation.sections.notification

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.ItemTouchHelper
import com.gartalin.fantaapp.domain.model.notification.Notification
import com.gartalin.fantaapp.presentation.base.BaseActivity
import app.ui.binding.NotificationBinding
import notification.NotificationBindingInflater
import notification.NotificationSwipeCallback
import notification2.NotificationAdapter

class NotificationActivity : BaseActivity<NotificationBinding>(NotificationBindingInflater) {
    lateinit var adapter: NotificationAdapter
    val notifications = ArrayList<Notification>()

    override fun setupContent() {
        // setup prova
        notifications.add(Notification(1, "Notification 1"))
        notifications.add(Notification(2, "Notification 2"))
        notifications.add(Notification(3, "Notification 3"))
        notifications.add(Notification(4, "Notification 4"))

        adapter = NotificationAdapter(notifications)
        binding.recyclerView.adapter = adapter

        // ItemTouchHelper passes swipe gestures on the recycler view's rows to
        // NotificationSwipeCallback, which is given this activity.
        ItemTouchHelper(NotificationSwipeCallback(this)).attachToRecyclerView(binding.recyclerView)

    }


    override fun onDarkModeEnabled() {}

    override fun onLightModeEnabled() {}

    companion object NotificationLauncher {
        const val TAG = "NotificationActivity"

        @JvmStatic
        fun start(
            context: Context,
            flags: Int? = null,
        ) {
            val mIntent = Intent(context, NotificationActivity::class.java)
            // Flags are added only when a value is passed; with null the intent keeps its default
            // flags.
            flags?.let { mIntent.addFlags(it) }
            context.startActivity(mIntent)
        }
    }
}

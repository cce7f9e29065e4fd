// Stand-in for the Pellavex SDK's notifications view model (the SDK and its server can't be had
// here): it pages through no source, so every page is empty and loading ends at once.
package io.pellavex.viewmodels

import androidx.lifecycle.ViewModel
import io.pellavex.model.notifications.Notification
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class NotificationsMainViewModel : ViewModel() {
    private val loading = MutableStateFlow(false)
    private val items = MutableStateFlow<List<Notification>>(emptyList())
    val isLoading: StateFlow<Boolean> = loading
    val notifications: StateFlow<List<Notification>> = items

    fun loadMoreNotifications() {
        loading.value = true
        // No further page can be fetched without the SDK's server.
        loading.value = false
    }
}

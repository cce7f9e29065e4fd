// Stand-in for the Pellavex SDK's notification model (the SDK can't be had here).
package io.pellavex.model.notifications

import java.io.Serializable

data class Notification(val id: String, val title: String, val updatedAt: Long) : Serializable

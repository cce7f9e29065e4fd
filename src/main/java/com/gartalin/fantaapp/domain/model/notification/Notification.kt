/*
 * Holds one notification's id and text, plus a mutable swipe flag.
 */
package com.gartalin.fantaapp.domain.model.notification

data class Notification(
      val id: Int,
    val message: String,
    var isSwiping: Boolean? = false
)

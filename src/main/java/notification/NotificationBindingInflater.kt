/*
 * Adapts NotificationBinding.inflate to a three-argument function, so code that expects an
 * inflater function of (LayoutInflater, parent, attach) can build the binding.
 */
package notification

import android.view.LayoutInflater
import android.view.ViewGroup

import app.ui.binding.NotificationBinding

object NotificationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, NotificationBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): NotificationBinding = NotificationBinding.inflate(inflater, container, attachToParent)
}

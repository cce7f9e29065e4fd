package notification

import android.view.LayoutInflater
import android.view.ViewGroup

import com.gartalin.fantaapp.databinding.ActivityNotificationBinding

/**
 * Lets the generated binding's inflate be passed wherever a three-argument inflate function is
 * expected.
 */
object NotificationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, ActivityNotificationBinding> {
    override fun invoke(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): ActivityNotificationBinding = ActivityNotificationBinding.inflate(inflater, container, attachToParent)
}

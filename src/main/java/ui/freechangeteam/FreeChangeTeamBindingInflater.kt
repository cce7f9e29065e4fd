/*
 * Adapts ActivityFreeChangeTeamBinding.inflate into a three-argument function object, forwarding
 * the inflater, optional parent and attach flag unchanged.
 */
package ui.freechangeteam

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.ActivityFreeChangeTeamBinding

object FreeChangeTeamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityFreeChangeTeamBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): ActivityFreeChangeTeamBinding {
        return ActivityFreeChangeTeamBinding.inflate(p1, p2, p3)
    }
}

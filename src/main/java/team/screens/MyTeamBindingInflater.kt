/*
 * Wraps MyTeamFragmentBinding.inflate as a Function3 object; TeamParticipantsFragment passes it to
 * BindingFragment, so its carousel layout comes from this binding.
 */
package team.screens

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.MyTeamFragmentBinding

object MyTeamBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, MyTeamFragmentBinding> {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean): MyTeamFragmentBinding {
        return MyTeamFragmentBinding.inflate(inflater, parent, attachToRoot)
    }
}

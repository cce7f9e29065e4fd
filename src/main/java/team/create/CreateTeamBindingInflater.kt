package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import com.gartalin.fantaapp.databinding.ActivityCreateTeamBinding

/**
 * Binding factory for the create-team screen. Arguments go unchanged to the generated inflate.
 */
object CreateTeamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> ActivityCreateTeamBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = ActivityCreateTeamBinding.inflate(layoutInflater, viewGroup, attachToParent)
}

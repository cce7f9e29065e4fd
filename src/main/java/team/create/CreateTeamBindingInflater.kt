/*
 * Inflater function that builds a CreateTeamBinding, passing the inflater, optional parent and
 * attach flag straight to the generated inflate method.
 */
package team.create

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.CreateTeamBinding

object CreateTeamBindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> CreateTeamBinding {
    override fun invoke(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        attachToParent: Boolean
    ) = CreateTeamBinding.inflate(layoutInflater, viewGroup, attachToParent)
}

package app.home.adapter

import app.home.FunctionObserver
import com.gartalin.fantaapp.presentation.MainActivity

/**
 * Positive action of the profile alerts: [kind] 0 deletes the team,
 * any other value logs out.
 */
class ProfileDialogAction(
    private val fragment: PersonalAreaFragment,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Delete account
                fragment.teamViewModel.value.deleteMyTeam()
                // The observer is attached right after the delete request starts. Handler kind 4
                // then either cancels premium or logs out.
                fragment.teamViewModel.value.deleteMyTeam.observe(fragment, FunctionObserver(ProfileActionHandler(fragment, 4)))
            }

            else -> (fragment.activity as MainActivity).logoutAndGoToLogin()
        }
    }
}

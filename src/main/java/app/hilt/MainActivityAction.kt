/*
 * A no-argument action bound to MainActivity, with its kind choosing what it does: 0 opens team
 * creation for a result with request code 2, 1 refreshes the home, and any other value reloads
 * wallet info.
 */
package app.hilt

import android.content.Intent
import com.gartalin.fantaapp.presentation.MainActivity
import com.gartalin.fantaapp.presentation.sections.team.sections.create.activity.CreateTeamActivity

class MainActivityAction(private val activity: MainActivity, private val kind: Int) :
    () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                activity.apply {
                    startActivityForResult(
                        Intent(this, CreateTeamActivity::class.java),
                        2
                    )
                }
            }
            1 -> activity.refreshHome()
            else -> activity.viewModelWallet.getInfo()
        }
    }
}

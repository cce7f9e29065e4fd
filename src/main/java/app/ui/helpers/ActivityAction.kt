/*
 * Maps an action code to an activity exit: 1 logs out to login and 2 recreates, both needing a
 * BaseActivity; 0 finishes and removes the task, and any other code finishes the affinity.
 */
package app.ui.helpers

import android.app.Activity

import com.gartalin.fantaapp.presentation.base.BaseActivity

class ActivityAction(
    private val activity: Activity,
    private val action: Int,
) : () -> Unit {
    override
    fun invoke() {
        when (action) {
            1 -> (activity as BaseActivity<*>).logoutAndGoToLogin()
            2 -> (activity as BaseActivity<*>).recreate()
            0 -> activity.finishAndRemoveTask()
            else -> activity.finishAffinity()
        }
    }
}

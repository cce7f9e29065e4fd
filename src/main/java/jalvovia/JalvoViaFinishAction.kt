/*
 * A no-argument callback that sets RESULT_OK with an empty Intent on the fragment's activity, then
 * finishes it.
 */
package jalvovia

import android.app.Activity
import android.content.Intent
import com.gartalin.fantaapp.presentation.sections.home.sections.jalvovia.fragment.JalvoViaDashboardFragment

class JalvoViaFinishAction(private val fragment: JalvoViaDashboardFragment) : () -> Unit {
    override fun invoke() {
        // The result is set before finish() so it is in place when the activity closes.
        fragment.requireActivity().setResult(Activity.RESULT_OK, Intent())
        fragment.requireActivity().finish()
    }
}

/*
 * Runs an admin-screen callback chosen by the action code fixed at construction. Code 0 closes the
 * activity. Any other code casts the incoming value to UploadResult, and only UploadResults opens
 * the upload-results screen.
 */
package app.admin.listeners

import app.domain.action.UploadResult
import com.gartalin.fantaapp.presentation.sections.admin.activity.AdminActivity
import com.gartalin.fantaapp.presentation.sections.admin.sections.uploadresults.activity.UploadResultsActivity

class AdminActivityHandler(private val activity: AdminActivity, private val action: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (action) {
            0 -> {
                activity.finish()
            }
            else -> {
                // The cast is unchecked, so a value that is not an UploadResult throws
                // ClassCastException.
                val type = value as UploadResult
                when (type) {
                    UploadResult.UploadResults -> UploadResultsActivity.start(activity)
                }
            }
        }
    }

}

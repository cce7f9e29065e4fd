/*
 * Routes a boolean activity result to one of two actions; PermissionHelper uses it for the grant
 * result of a permission request.
 */
package app.util

import androidx.activity.result.ActivityResultCallback

class BooleanResultHandler(
    private val actionSuccess: () -> Unit,
    private val actionFailure: () -> Unit
) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(result: Boolean) {
        if (result) actionSuccess() else actionFailure()
    }
}

/*
 * Checks and requests runtime permissions against the application's current activity.
 * isPermissionGranted feeds hasToRequestPermission, which gates requestPermission. A request
 * registers a new launcher in the activity result registry under a fixed key, replacing any
 * earlier one, and launches it with a BooleanResultHandler that maps the grant result to the
 * success or failure action. The launcher lives in a companion field, so at most one stays
 * registered.
 */
package app.util

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

class PermissionHelper {
    companion object {
        private var permissionLauncher: ActivityResultLauncher<String>? = null

        /**
         * Returns false when there is no application or current activity.
         */
        fun isPermissionGranted(permissionType: String): Boolean = FormulaFantasyApplication.application()?.let {
            it.currentActivity?.let { ctx ->
                ContextCompat.checkSelfPermission(ctx, permissionType) == PackageManager.PERMISSION_GRANTED
            }
        } ?: false

        fun hasToRequestPermission(permissionType: String): Boolean {
            val shouldShowRequest = FormulaFantasyApplication.application()?.let { app ->
                app.currentActivity?.let { act ->
                    ActivityCompat.shouldShowRequestPermissionRationale(act, permissionType)
                }
            }

            // Throws NullPointerException through !! when there is no application or current
            // activity. Returns true only when no rationale is to be shown and the permission is not
            // granted.
            return !shouldShowRequest!! && !isPermissionGranted(permissionType)
        }

        fun requestPermission(
            permission: String,
            actionSuccess: () -> Unit,
            actionFailure: () -> Unit,
            fragment: Fragment? = null
        ) {
            // When a rationale should be shown or the permission is already granted, nothing is
            // launched and neither callback runs.
            if (hasToRequestPermission(permission)) {
                // The previous launcher is unregistered before a new one takes the same
                // "PermissionHelper" key.
                permissionLauncher?.unregister()
                permissionLauncher = if (fragment != null) {
                    // Registering directly on the registry, with no LifecycleOwner, keeps the
                    // launcher registered until the unregister call made by the next request.
                    fragment.requireActivity().activityResultRegistry.register(
                        "PermissionHelper",
                        ActivityResultContracts.RequestPermission(),
                        BooleanResultHandler(actionSuccess, actionFailure)
                    )
                } else {
                    // Evaluates to null when there is no current activity, in which case the
                    // launch below is skipped.
                    FormulaFantasyApplication.application()?.currentActivity?.activityResultRegistry?.register(
                        "PermissionHelper",
                        ActivityResultContracts.RequestPermission(),
                        BooleanResultHandler(actionSuccess, actionFailure)
                    )
                }

                permissionLauncher?.launch(permission, null)
            }
        }
    }
}

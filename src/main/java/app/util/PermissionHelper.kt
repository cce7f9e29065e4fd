package app.util

import android.content.pm.PackageManager
import androidx.fragment.app.a1_2
import androidx.fragment.app.g0_2
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

class PermissionHelper {
    companion object {
        /**
         * Only one launcher is held. The previous one is passed through b() before a new one
         * replaces it.
         */
        private var permissionLauncher: e.c_2<String>? = null

        /**
         * Returns false when there is no application or no current activity.
         */
        fun isPermissionGranted(permissionType: String): Boolean = FormulaFantasyApplication.application()?.let {
            it.currentActivity?.let { ctx ->
                j0.c_2.checkSelfPermission(ctx, permissionType) == PackageManager.PERMISSION_GRANTED
            }
        } ?: false

        fun hasToRequestPermission(permissionType: String): Boolean {
            val shouldShowRequest = FormulaFantasyApplication.application()?.let { app ->
                app.currentActivity?.let { act ->
                    i0.c_2.b(act, permissionType)
                }
            }

            // Throws NullPointerException through !! when there is no application or current
            // activity. Returns true only when i0.c_2.b is false and the permission is not
            // granted.
            return !shouldShowRequest!! && !isPermissionGranted(permissionType)
        }

        fun requestPermission(
            permission: String,
            actionSuccess: () -> Unit,
            actionFailure: () -> Unit,
            fragment: g0_2? = null
        ) {
            // When no request is needed, neither actionSuccess nor actionFailure is invoked.
            if (hasToRequestPermission(permission)) {
                permissionLauncher?.b()
                // A given fragment takes precedence over the current activity. If neither is
                // available, the launcher stays null and no request is made.
                permissionLauncher = if (fragment != null) {
                    fragment.registerForActivityResult(
                        a1_2(2),
                        BooleanResultHandler(actionSuccess, actionFailure)
                    )
                } else {
                    FormulaFantasyApplication.application()?.currentActivity?.registerForActivityResult(
                        a1_2(2),
                        BooleanResultHandler(actionSuccess, actionFailure)
                    )
                }

                permissionLauncher?.a(permission, null)
            }
        }
    }
}

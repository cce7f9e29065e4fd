/*
 * Reads model, brand and OS release from Build on every access, and two developer settings from
 * Settings.Global through the application context.
 */
package app.util

import android.os.Build
import android.provider.Settings
import com.gartalin.fantaapp.presentation.FormulaFantasyApplication

/** Device facts for the support report. */
object DeviceInfo {
    val model: String get() = Build.MODEL
    val brand: String get() = Build.BRAND
    val systemName: String get() = "Android"
    val systemVersion: String get() = Build.VERSION.RELEASE

    /**
     * A setting that is absent reads as 0 and counts as off; any nonzero value counts as on.
     */
    private fun globalFlag(name: String): Boolean =
        Settings.Global.getInt(FormulaFantasyApplication.applicationContext().contentResolver, name, 0) != 0

    fun developerModeIsEnabled(): Boolean = globalFlag(Settings.Global.DEVELOPMENT_SETTINGS_ENABLED)

    fun alwaysActivityFinishIsEnabled(): Boolean = globalFlag(Settings.Global.ALWAYS_FINISH_ACTIVITIES)
}

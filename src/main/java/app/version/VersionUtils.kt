package app.version

import android.os.Build
import app.sdk.SdkLevels
import java.util.Locale

object VersionUtils {
    // Queried once when the class is loaded; the results are not kept.
    init {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= 30) {
            SdkLevels.query(30)
        }
        if (sdk >= 30) {
            SdkLevels.query(31)
        }
        if (sdk >= 30) {
            SdkLevels.query(33)
        }
        if (sdk >= 30) {
            SdkLevels.query(1000000)
        }
    }

    /** Whether the device runs Android 12 or later, or a preview build of it. */
    @JvmStatic
    fun isAtLeastAndroid12(): Boolean {
        val codename = Build.VERSION.CODENAME
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            true
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && codename != "REL") {
            // Android 12 preview
            val buildRank = if (codename.uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
            // "S" never equals "BAKLAVA", so targetRank is always null and only buildRank decides
            // the outcome below.
            val targetRank = if ("S".uppercase(Locale.ROOT) == "BAKLAVA") 0 else null
            // When exactly one side has a rank, the ranked side counts as newer. Here that means a
            // "BAKLAVA" codename yields true.
            if (buildRank != null && targetRank != null) {
                buildRank >= targetRank
            } else if (buildRank == null && targetRank == null) {
                // Codenames are compared alphabetically. For example "S" or "T" gives true and "R"
                // gives false.
                codename.uppercase(Locale.ROOT) >=
                        "S".uppercase(Locale.ROOT)
            } else {
                buildRank != null
            }
        } else {
            false
        }
    }
}

/*
 * Mutable record of one share target: app label, icon, package name.
 */
package app.share2

import android.graphics.drawable.Drawable

class ShareItem(
    var appName: String? = "",
    var appIcon: Drawable? = null,
    var packageName: String? = ""
)

package app.ui.helpers

import android.graphics.Bitmap
import app.util.AppLogger
import app.compat.b0_2

/**
 * Hands a loaded bitmap to callback; url is used only in log messages.
 */
class ImageLoadListener2(
    val url: String?,
    val callback: (Bitmap) -> Unit,

    ) : s5.g_2<Bitmap> {
    /**
     * Failures are only logged, and callback is never invoked for them.
     */
    override fun onLoadFailed(e: b0_2?, model: Any?, target: t5.d_2, isFirstResource: Boolean): Boolean {
        AppLogger.error("Glide", "Failed to load image from $url")
        return true
    }

    override fun onResourceReady(
        resource: Bitmap, model: Any,
        target: t5.d_2?, dataSource: a5.a_2, isFirstResource: Boolean
    ): Boolean {
        AppLogger.debug("Glide", "Image loaded successfully: $url")
        callback.invoke(resource)
        return true
    }
}

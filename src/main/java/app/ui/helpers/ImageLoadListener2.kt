/*
 * Glide request listener for bitmap loads that logs each outcome under the Glide tag and hands a
 * loaded bitmap to callback.
 */
package app.ui.helpers

import android.graphics.Bitmap
import app.util.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener2(
    val url: String?,
    val callback: (Bitmap) -> Unit,

    ) : RequestListener<Bitmap> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
        AppLogger.error("Glide", "Failed to load image from $url")
        // Returning true tells Glide the failure is handled, so the target is not notified;
        // callback is never called on failure.
        return true
    }

    override fun onResourceReady(
        resource: Bitmap, model: Any,
        target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean
    ): Boolean {
        AppLogger.debug("Glide", "Image loaded successfully: $url")
        callback.invoke(resource)
        return true
    }
}

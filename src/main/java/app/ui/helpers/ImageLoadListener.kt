/*
 * A Glide listener that logs failed loads together with their URL and hands each loaded drawable's
 * bitmap to the callback.
 */
package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.util.AppLogger
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class ImageLoadListener(
    private val url: String,
    private val callback: (Bitmap) -> Unit,
) : RequestListener<Drawable> {
    override
    fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        AppLogger.e("Glide", "Failed to load image from $url")
        // Returning true tells Glide the failure is handled, so the target's own failure callback
        // is skipped.
        return true
    }

    override
    fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        // Only a BitmapDrawable is accepted here; any other drawable throws ClassCastException.
        // Returning false still lets Glide deliver the resource to the target.
        val bitmap = (resource as BitmapDrawable).bitmap
        callback.invoke(bitmap)
        return false
    }
}

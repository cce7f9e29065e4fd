package app.ui.helpers

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import app.util.AppLogger

class ImageLoadListener(
    private val url: String,
    private val callback: (Bitmap) -> Unit,
) : s5.g_2<Drawable> {
    override
    fun onLoadFailed(
        e: c5.b0_2?,
        model: Any?,
        target: t5.d_2<Drawable>,
        isFirstResource: Boolean,
    ): Boolean {
        // A failed load is only logged, and the callback is never invoked.
        AppLogger.e("Glide", "Failed to load image from $url")
        return true
    }

    override
    fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: t5.d_2<Drawable>?,
        dataSource: a5.a_2,
        isFirstResource: Boolean,
    ): Boolean {
        // Only a BitmapDrawable is supported; any other drawable throws ClassCastException.
        val bitmap = (resource as BitmapDrawable).bitmap
        callback.invoke(bitmap)
        // Returns false after handing the bitmap to the callback.
        return false
    }
}

/*
 * Crops a bitmap into a circle for Glide. It takes a square bitmap from the pool, sized to the
 * smaller requested side, and uses a shader matrix to scale and centre the source inside it. It
 * then paints a circle filled by that shader. The cache key, equality and hash all derive from
 * radius, so Glide treats instances with equal radius as one transformation.
 */
package app.imagetransform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import java.security.MessageDigest
import kotlin.math.min

class CircleCrop(private val radius: Float = 1f) : BitmapTransformation() {
    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        val yoba = min(outWidth, outHeight)
        val circularImg = pool.get(yoba, yoba, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(circularImg)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        val shader = BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.shader = shader
        // The smaller ratio makes the whole source fit inside the square. For example, yoba 100, a
        // 200x100 source and radius 1 give min(0.5, 1.0) = 0.5, so the image is drawn at 100x50
        // and shifted by (0, 25). CLAMP fills the uncovered area with the edge pixels.
        val drawablePercent =
            min(
                (yoba * radius) / toTransform.width,
                (yoba * radius) / toTransform.height
            )
        val m = Matrix()
        m.setScale(drawablePercent, drawablePercent)
        m.postTranslate(
            (yoba - toTransform.width * drawablePercent) / 2,
            (yoba - toTransform.height * drawablePercent) / 2
        )
        shader.setLocalMatrix(m)
        val r = yoba / 2f
        canvas.drawCircle(r, r, r, paint)
        return circularImg
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("circle_fit_$radius".toByteArray())
    }

    override fun equals(other: Any?) = other is CircleCrop && other.radius == radius

    override fun hashCode() = "circle_fit_$radius".hashCode()
}

package app.util

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import com.aloiadavide.fonefantasy.R
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import java.util.EnumMap
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel

/**
 * Generates a QR Code.
 */
object QrCodeGenerator {

    /**
     * Generates a QR code with the tinted logo drawn in its center.
     * @param data - Data in String format that goes into the QR Code.
     * @param res - Resources from which colors are loaded.
     * @param theme - Theme from which the black / white colors are loaded.
     * @param errorHandler - Invoked, if given, once the logo has been scaled.
     * @return Bitmap that represents a QR Code, or null if the data could not be encoded.
     */
    fun generateQRCode(
        data: String,
        res: Resources,
        theme: Resources.Theme,
        errorHandler: (() -> Any?)? = null
    ): Bitmap? {
        // If encoding throws for any reason, the stack trace is printed and null is returned
        // before any bitmap is built.
        val bitMatrix: BitMatrix = try {
            val hintMap = EnumMap<EncodeHintType, Any>(EncodeHintType::class.java)
            hintMap[EncodeHintType.CHARACTER_SET] = "UTF-8"
            hintMap[EncodeHintType.ERROR_CORRECTION] = ErrorCorrectionLevel.H
            QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, 400, 400, hintMap)
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }

        val width = bitMatrix.width
        val height = bitMatrix.height
        // Pixels are row-major, so module (x, y) lands at x + y * width; with width 25, (3, 2) is
        // index 53.
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels.set(
                    x + offset,
                    if (bitMatrix.get(x, y)) {
                        res.getColor(R.color.black, theme)
                    } else {
                        res.getColor(R.color.white, theme)
                    }
                )
            }
        }
        // RGB_565 has no alpha channel, so the QR image is fully opaque.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)

        bitmap.setPixels(pixels, 0, width, 0, 0, width, height)

        val f1DrawableId = R.drawable.qr_code_f1
        val fantasyPrimary = R.color.app_fantasy_default_dark
        val f1Drawable =
            (BitmapFactory.decodeResource(res, f1DrawableId)).copy(Bitmap.Config.ARGB_8888, true)
        val canvas = Canvas(f1Drawable)
        val paint = Paint()
        // SRC_IN keeps the logo's alpha shape and replaces every visible pixel with the primary
        // color.
        paint.colorFilter = PorterDuffColorFilter(
            res.getColor(fantasyPrimary),
            PorterDuff.Mode.SRC_IN
        )
        canvas.drawBitmap(f1Drawable, 0f, 0f, paint)

        // Next is to resize this f1 image so it can be placed in the center
        // of the QR code.
        val sizingFactor = 4
        // Integer division sets the logo to a quarter of the QR size; a 400 px code gets a 100 px
        // logo.
        val newWidth = width / sizingFactor
        val newHeight = height / sizingFactor

        // Filtering is off, so scaling uses nearest-neighbour sampling and keeps hard edges.
        val resized = Bitmap.createScaledBitmap(f1Drawable, newWidth, newHeight, false)

        // This runs on every call that gets this far, not only when something fails.
        errorHandler?.invoke()

        // If the config is null, no combined bitmap or canvas is made and the method returns null.
        val config: Bitmap.Config? = bitmap.getConfig()
        val combinedBitmap = config?.let { Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), it) }

        val newCanvas = combinedBitmap?.let { Canvas(it) }
        newCanvas?.drawBitmap(bitmap, 0f, 0f, null)
        // Offsets centre the logo; (400 - 100) / 2 places it at 150, 150.
        val centreX = (bitmap.width - resized.width) / 2f
        val centreY = (bitmap.height - resized.height) / 2f
        newCanvas?.drawBitmap(resized, centreX, centreY, null)

        return combinedBitmap
    }
}

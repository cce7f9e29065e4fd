package app.util

import android.graphics.Color
import kotlin.random.Random

/**
 * Generates a random [Int] color.
 */
object RandomColorUtil {

    /**
     * @return a random [Color] represented by an [Int], each channel in [0, 255].
     */
    fun getRandomColor(): Int {
        val r: Random = Random.Default
        // nextInt(256) yields 0 to 255 inclusive, and Color.rgb sets alpha to 255, so the color is
        // always opaque.
        val red: Int = r.nextInt(256)
        val green: Int = r.nextInt(256)
        val blue: Int = r.nextInt(256)
        return Color.rgb(red, green, blue)
    }

    /**
     * @return true if parameter matches any of the default value
     * that a pilot color might have.
     */
    fun isDefaultImageIconPilot(colors: String) =  colors == "" || colors == "|||" || colors == "#|#|#|#"
}

/*
 * Resolves a square size from the screen: the larger of the display's pixel width and height is
 * used for both sides, and instances on the same Context compare equal.
 */
package app.display

import android.content.Context
import coil.size.Dimension
import kotlin.math.max

class DisplaySizeFactory(private val context: Context) : SizeResolver {

    override suspend fun size(): DisplaySize {
        val displayMetrics = context.resources.displayMetrics
        // For example, a 1080x2400 display gives Pixels(2400) for both width and height.
        val max = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val dimension = Dimension.Pixels(max)
        return DisplaySize(dimension, dimension)
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is DisplaySizeFactory && context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}

/*
 * Holds a width and height as coil Dimension values, with value-based equality and hashing so that
 * equal sizes match in sets, maps and comparisons.
 */
package app.display

import coil.size.Dimension

class DisplaySize(
    val width: Dimension,
    val height: Dimension
) {
    companion object {
        /**
         * Shared size whose width and height are both Dimension.Undefined.
         */
        val ZERO = DisplaySize(Dimension.Undefined, Dimension.Undefined)
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DisplaySize) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    /**
     * Combines the two hashes with the usual 31 multiplier; it stays consistent with equals
     * because both use only width and height.
     */
    override fun hashCode(): Int {
        var result = width.hashCode()
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString(): String {
        return "Size(width=$width, height=$height)"
    }
}

package app.util3

object ArrayUtils {

    val EMPTY_INTS = IntArray(0)
    val EMPTY_LONGS = LongArray(0)
    val EMPTY_OBJECTS = arrayOfNulls<Any>(0)

    /**
     * Searches only the first size elements, which must be sorted ascending. With duplicates, any
     * matching index may be returned. A size of 0 returns -1.
     */
    fun binarySearchInts(array: IntArray, size: Int, value: Int): Int {
        var lo = 0
        var hi = size - 1
        while (lo <= hi) {
            // The unsigned shift keeps the midpoint correct even if lo + hi overflows Int.
            val mid = (lo + hi).ushr(1)
            val midVal = array[mid]
            if (midVal < value) {
                lo = mid + 1
            } else if (midVal > value) {
                hi = mid - 1
            } else {
                return mid // value found
            }
        }
        return lo.inv() // value not present: return -(insert position + 1)
    }

    fun binarySearchLongs(array: LongArray, size: Int, value: Long): Int {
        var lowest = 0
        var last = size - 1
        while (lowest <= last) {
            val half = (lowest + last).ushr(1) // Find the mid.
            val st = array[half]
            if (st < value) {
                lowest = half + 1 // Search the right half.
            } else if (st > value) {
                last = half - 1 // Search the left half.
            } else {
                return half // Found.
            }
        }
        return lowest.inv() // Not found: return -(insert position + 1).
    }
}

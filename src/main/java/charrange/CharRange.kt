/*
 * Defines an inclusive char range on top of CharProgression in which every empty range, where
 * first is above last, equals every other empty range and hashes to -1.
 */
package charrange

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive) {

    /**
     * Example: 'b'..'a' equals 'z'..'y' because both are empty.
     */
    override fun equals(other: Any?): Boolean =
        other is CharRange && (first > last && other.first > other.last ||
                first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        init {
            // An empty range: first is greater than last
            CharRange('\u0001', '\u0000')
        }
    }
}

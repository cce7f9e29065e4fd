/*
 * Compares Comparable values in natural or reversed order depending on descending; reversed()
 * returns the shared opposite instance from the companion instead of wrapping this comparator.
 */
package app.sort

class OrderComparator(private val descending: Boolean) : kotlin.Comparator<Comparable<Any>> {

    override fun reversed(): Comparator<Comparable<Any>> =
        if (descending) Companion.ascending else Companion.descending

    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int {
        return when {
            descending -> b.compareTo(a)
            else -> a.compareTo(b)
        }
    }

    companion object {
        @JvmField
        val ascending = OrderComparator(false)

        @JvmField
        val descending = OrderComparator(true)
    }
}

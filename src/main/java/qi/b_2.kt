/*
 * Handles a Throwable without reading it. Index 0 calls waiter.e(null). Any other index first sets
 * d_2.h to null for the waiter, then calls e(null).
 */
package qi

internal class b_2(
    private val waiter: d_2,
    segment: c_2?,
    private val index: Int
) : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        when (this.index) {
            0 -> {
                this.waiter.e(null)
            }

            else -> {
                d_2.h.set(this.waiter, null)
                this.waiter.e(null)
            }
        }
    }
}

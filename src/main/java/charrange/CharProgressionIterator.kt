/*
 * Walks char codes from start toward end by step and marks itself exhausted once the end code has
 * been returned.
 */
package charrange

import java.util.NoSuchElementException

class CharProgressionIterator(
    start: Char,
    private val end: Char,
    private val step: Int
) : Iterator<Char> {
    private var hasNext: Boolean = if (step > 0) start <= end else start >= end
    private var next: Int = if (hasNext) start.code else end.code

    override fun hasNext(): Boolean = hasNext

    override fun next(): Char {
        val value = next
        // An empty iterator parks next on end, so calling next() there lands here and throws.
        if (value == end.code) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        } else {
            next += step
        }
        return value.toChar()
    }
}

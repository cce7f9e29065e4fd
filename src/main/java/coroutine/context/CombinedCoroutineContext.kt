package coroutine.context

import java.io.Serializable

/**
 * Represents a context consisting of two elements [left] and [element], where the [left] part may
 * itself represent a pair of context elements.
 * The elements in this context are iterated left-to-right.
 */
class CombinedCoroutineContext(
    private val element: CoroutineContextElement,
    private val left: CoroutineContext
) : CoroutineContext, Serializable {

    /**
     * Folds the left part before this element, so the operation sees elements from left to right,
     * oldest first.
     */
    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R =
        operation(left.fold(initial, operation), element)

    /**
     * A loop instead of recursion keeps the stack depth fixed however long the left chain grows.
     * The rightmost match wins.
     */
    override fun get(key: CoroutineContextKey): CoroutineContextElement? {
        // Walks the elements from right to left until one matches the key
        var cur = this
        while (true) {
            cur.element[key]?.let { return it }
            val next = cur.left
            // The leftmost node is a single element, so this lookup ends the walk.
            if (next !is CombinedCoroutineContext) return next[key]
            cur = next
        }
    }

    override fun minusKey(key: CoroutineContextKey): CoroutineContext {
        // Keys are unique within a chain, so once the match is dropped the rest stays as it is.
        element[key]?.let { return left }
        val newLeft = left.minusKey(key)
        return when {
            // Returning this when nothing was removed lets callers detect "no change" by identity.
            newLeft === left -> this
            // EmptyCoroutineContext is never kept as left; a one-element remainder becomes the
            // bare element.
            newLeft === EmptyCoroutineContext -> element
            else -> CombinedCoroutineContext(element, newLeft)
        }
    }

    override fun plus(context: CoroutineContext): CoroutineContext {
        if (context === EmptyCoroutineContext) return this
        // Adds the elements of the other context, replacing those with the same key
        return context.fold(this as CoroutineContext) { acc, element ->
            val removed = acc.minusKey(element.key)
            // Example: [A, B] + [B2, C] gives [A, B2, C], because each incoming element first
            // removes its key and then goes on the right.
            if (removed === EmptyCoroutineContext) element else CombinedCoroutineContext(element, removed)
        }
    }

    // Number of elements held by this chain of combined contexts
    private fun size(): Int {
        var cur = this
        // Starts at 2 because this node holds one element and its left holds at least one more, so
        // [a, b, c] counts 3.
        var size = 2
        while (true) {
            cur = cur.left as? CombinedCoroutineContext ?: return size
            size++
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this !== other) {
            if (other is CombinedCoroutineContext) {
                // Contexts of different sizes are never equal
                if (other.size() == size()) {
                    // Every element of this context must be found under its key in the other one
                    var cur: CombinedCoroutineContext = this
                    while (true) {
                        if (other[cur.element.key] != cur.element) {
                            return false
                        }
                        val next = cur.left
                        if (next !is CombinedCoroutineContext) {
                            // The leftmost node is always a single element, and this cast relies
                            // on that.
                            next as CoroutineContextElement
                            return other[next.key] == next
                        }
                        cur = next
                    }
                }
                return false
            }
            return false
        }
        return true
    }

    /**
     * A sum ignores order, which matches equals comparing by key rather than by position.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun toString(): String =
        "[${fold("") { acc, element ->
            if (acc.isEmpty()) element.toString() else "$acc, $element"
        }}]"
}

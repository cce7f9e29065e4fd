package coroutine.context

/** Identifies one element of a CoroutineContext. */
interface CoroutineContextKey

/** A set of elements indexed by key, as EmptyCoroutineContext and CombinedCoroutineContext build it. */
interface CoroutineContext {
    operator fun get(key: CoroutineContextKey): CoroutineContextElement?
    fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R
    fun minusKey(key: CoroutineContextKey): CoroutineContext

    /** The elements of both; an element of context replaces one with the same key here. */
    operator fun plus(context: CoroutineContext): CoroutineContext =
        if (context === EmptyCoroutineContext) this else context.fold(this) { acc, element ->
            val removed = acc.minusKey(element.key)
            if (removed === EmptyCoroutineContext) element else CombinedCoroutineContext(element, removed)
        }
}

/** One element, which is a context holding only itself. */
interface CoroutineContextElement : CoroutineContext {
    val key: CoroutineContextKey

    override fun get(key: CoroutineContextKey): CoroutineContextElement? = if (this.key == key) this else null

    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R = operation(initial, this)

    override fun minusKey(key: CoroutineContextKey): CoroutineContext = if (this.key == key) EmptyCoroutineContext else this
}

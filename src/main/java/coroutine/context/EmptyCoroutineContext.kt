/*
 * Acts as the identity context: lookups find nothing, folds return the initial value unchanged,
 * adding a context returns that context, and removing a key changes nothing.
 */
package coroutine.context

import java.io.Serializable

/**
 * An empty coroutine context.
 */
object EmptyCoroutineContext : CoroutineContext, Serializable {

    override fun get(key: CoroutineContextKey): CoroutineContextElement? = null

    override fun <R> fold(initial: R, operation: (R, CoroutineContextElement) -> R): R = initial

    override fun plus(context: CoroutineContext): CoroutineContext = context

    override fun minusKey(key: CoroutineContextKey): CoroutineContext = this

    override fun hashCode(): Int = 0

    override fun toString(): String = "EmptyCoroutineContext"
}

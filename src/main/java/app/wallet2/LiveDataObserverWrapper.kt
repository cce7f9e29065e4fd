/*
 * Adapts a plain Kotlin function into a LiveData Observer that passes each value to it, with hash
 * and equality taken from the wrapped function so two wrappers around the same function count as
 * one observer.
 */
package app.wallet2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Wraps a function as a LiveData Observer; equality follows the wrapped function
 */
class LiveDataObserverWrapper<T>(private val wrappedFunction: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return wrappedFunction
    }

    override fun onChanged(t: T) {
        wrappedFunction.invoke(t)
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun equals(other: Any?): Boolean {

        // A plain Observer never matches; the other side must also expose a function delegate.
        if (other !is Observer<*> || other !is FunctionAdapter)
            return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }
}

/*
 * Wraps a one-argument lambda as a LiveData Observer that passes each new value to it, taking
 * equality and hash from that lambda.
 */
package league.dashboard

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver2(
    private val callback: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback(value)
    }
    /**
     * Equal to any Observer that is also a FunctionAdapter with an equal delegate, so two wrappers
     * around the same lambda match.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }
    }

    override fun getFunctionDelegate(): Function<*> = callback

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}

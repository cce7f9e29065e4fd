/*
 * Adapts a (Any?) -> Unit handler into a LiveData Observer that forwards each value to it.
 */
package app.ranking

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class RankingLiveDataObserver(private val handler: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    /**
     * Two adapters are equal when their delegates are equal, and hashCode uses the same delegate,
     * so wrappers of one handler match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = handler

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }

    override fun onChanged(value: Any?) {
        handler.invoke(value)
    }
}

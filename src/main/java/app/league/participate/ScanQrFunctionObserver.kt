/*
 * Adapts a ScanQrStateObserver into a LiveData Observer. Each emitted value is forwarded unchanged
 * to the wrapped function, and equality and hash code come from that function, so two wrappers
 * around the same delegate compare equal.
 */
package app.league.participate

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ScanQrFunctionObserver(val function: app.league.participate.ScanQrStateObserver) :
    Observer<Any?>,
    FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return if (other != null && other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}

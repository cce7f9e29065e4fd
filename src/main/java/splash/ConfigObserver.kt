package splash

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Hands each config state to the splash handler; equality compares the wrapped handler. */
class ConfigObserver(private val function: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = function
}

/*
 * Adapts a LoginClickAction into a LiveData Observer. Equality and hash code come from the wrapped
 * action, so wrappers around the same action count as one observer.
 */
package ui.login

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LoginObserver(private val function: LoginClickAction) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
    override fun getFunctionDelegate(): Function<*> = function
}

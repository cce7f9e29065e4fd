/*
 * Wraps an UploadResultsClickHandler as a LiveData Observer, passing every value straight to its
 * invoke.
 */
package app.uploads

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * LiveData observer that forwards each change to an [UploadResultsClickHandler].
 */
class FunctionDelegateObserver(
    val delegate: UploadResultsClickHandler
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        delegate.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = delegate

    /**
     * Equality and hashCode follow the wrapped delegate, so two wrappers around one handler are
     * equal; anything not both Observer and FunctionAdapter is unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}

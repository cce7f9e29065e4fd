/*
 * Lets a ResultCallback observe LiveData by passing every changed value straight to it.
 */
package app.ranking2

import androidx.lifecycle.Observer
import app.callback.ResultCallback

class FunctionObserver(private val function: ResultCallback) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}

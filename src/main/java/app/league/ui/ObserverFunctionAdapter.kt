/*
 * Wraps a LeagueDetailInfoListener as a LiveData Observer. onChanged hands each value to the
 * listener.
 */
package app.league.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// LeagueDetailInfoActivity — adapts the delegate function to androidx.lifecycle.Observer<Any>
internal class ObserverFunctionAdapter(
    private val delegate: LeagueDetailInfoListener
) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = delegate

    override fun onChanged(value: Any) = delegate(value)

    /**
     * Equality and hash come from the wrapped listener, so two adapters around the same listener
     * count as the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}

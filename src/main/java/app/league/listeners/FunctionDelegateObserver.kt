/*
 * Wraps a LeagueCreateNameHandler as a LiveData Observer and forwards every change to it. Equality
 * and hash come from the wrapped handler, so two wrappers around the same handler compare equal.
 */
package app.league.listeners

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionDelegateObserver(val function: LeagueCreateNameHandler) : Observer<Any?>, FunctionAdapter { override fun getFunctionDelegate(): Function<*> { return function }
override fun onChanged(value: Any?) { function.invoke(value) } override fun equals(other: Any?): Boolean { if (other is Observer<*> && other is FunctionAdapter) { return functionDelegate == other.functionDelegate }; return false } override fun hashCode(): Int { return functionDelegate.hashCode() } }

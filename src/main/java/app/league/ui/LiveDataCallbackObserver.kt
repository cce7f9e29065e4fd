/*
 * Forwards every observed LiveData value unchanged to a LeagueShareAction.
 */
package app.league.ui

import androidx.lifecycle.Observer

class LiveDataCallbackObserver(

    val callback: LeagueShareAction) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}

/*
 * Posts LoadingState first, then asks the premium source for its configuration. The reply goes to
 * ActionHandler with this view model and 29. The single-event LiveData delivers each state to an
 * observer once.
 */
package app.flags

import androidx.lifecycle.ViewModel
import app.campaigns.ActionHandler
import app.livedata.MutableStateLiveData
import app.premium.PremiumSource
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState

class PremiumViewModel(private val repository: PremiumSource) : ViewModel() {

    val premiumState = MutableStateLiveData<UIState<*>>()

    // The configuration holds every language; lang only names the caller's locale.
    fun getPremium(lang: String) {
        premiumState.value = LoadingState
        repository.getPremiumConfig(ActionHandler(this, 29)::invoke)
    }
}

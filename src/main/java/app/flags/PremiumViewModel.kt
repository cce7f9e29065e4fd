package app.flags

import androidx.lifecycle.ViewModel
import app.campaigns.ActionHandler
import app.livedata.MutableStateLiveData
import app.premium.PremiumRepository
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.google.gson.Gson

/** Premium plans config for the sync chain; the result reaches [premiumState] through ActionHandler. */
class PremiumViewModel(private val repository: PremiumRepository = PremiumRepository(Gson())) : ViewModel() {
    val premiumState = MutableStateLiveData<UIState<*>>()

    /** The plans file is one for every language, so [lang] does not change the request. */
    fun getPremium(lang: String) {
        premiumState.value = LoadingState
        repository.getPremiumConfig { ActionHandler(this, 29).invoke(it) }
    }
}

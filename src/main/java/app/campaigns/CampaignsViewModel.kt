/*
 * Holds campaign results as UIState live data. getCampaigns first publishes LoadingState, then
 * asks the repository to report into the same holder through a kind 0 ActionHandler.
 */
package app.campaigns

import androidx.lifecycle.ViewModel
import app.data.campaign.CampaignRepository
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import app.livedata.MutableStateLiveData

class CampaignsViewModel(
    private val repository: CampaignRepository
) : ViewModel() {

    /* ---------------------------------------------------
     * CAMPAIGNS STATE
     * --------------------------------------------------- */
    val getCampaigns = MutableStateLiveData<UIState<*>>()

    fun getCampaigns() {
        getCampaigns.value = LoadingState

        // The handler's invoke writes the repository result over the loading state.
        repository.getCampaigns(
            ActionHandler(this, 0)::invoke
        )
    }

    fun getImageForFreeChangeTeam(url: String) {
        repository.getImageFreeChangeTeam(url)
    }
}

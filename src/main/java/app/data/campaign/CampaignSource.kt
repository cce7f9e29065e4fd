package app.data.campaign

import com.gartalin.fantaapp.common.other.UIState

/** What CampaignsViewModel needs of its campaign source. */
interface CampaignSource {
    fun getCampaigns(result: (UIState<Boolean>) -> Unit)
    fun getImageFreeChangeTeam(url: String)
}

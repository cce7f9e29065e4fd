/*
 * Holds three LiveData streams for ranking screens and fills them through a RankingDataSource.
 * Each request first posts LoadingState, then gives the repository a RankingStateCallback whose
 * selector (0 campaign, 1 general, 2 team info) picks the stream that receives the result. The
 * battle-royal campaign id skips the repository and reuses RankingManager.rankingGeneral, which
 * must already be set. getListRankingsRace builds the selectable list with a synthetic general
 * entry placed first.
 */
package app.ranking3

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.config.CampaignManager
import app.config.RankingManager
import app.constants.ApiConstants
import app.ranking5.RankingDataSource
import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData
import com.aloiadavide.fonefantasy.R
import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.campaign.Campaign
import com.gartalin.fantaapp.data.remote.dto.event.Event
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent

class RankingViewModel(
     private val repository: RankingDataSource
) : ViewModel() {

     @JvmField
     val generalRanking = MutableStateLiveData<UIState<*>>()
     fun getGetRankingGeneral(): LiveData<UIState<*>> = generalRanking
     val getRankingGeneral: LiveData<UIState<*>> @JvmName("getRankingGeneralLiveData") get() = generalRanking


     @JvmField
     val rankingByCampaign = MutableStateLiveData<UIState<*>>()
     fun getGetRankingByCampaign(): LiveData<UIState<*>> = rankingByCampaign
     val getRankingByCampaign: LiveData<UIState<*>> @JvmName("getRankingByCampaignLiveData") get() = rankingByCampaign

     @JvmField
     val infoTeamRanking = MutableStateLiveData<UIState<*>>()
     fun getGetInfoTeamRanking(): LiveData<UIState<*>> = infoTeamRanking
     val getInfoTeamRanking: LiveData<UIState<*>> @JvmName("getInfoTeamRankingLiveData") get() = infoTeamRanking

    fun getGeneralRanking() {
        generalRanking.value = LoadingState
        repository.getBattleRoyal(RankingStateCallback(this, 1))
    }

    fun getInfoTeamRanking(idCampaign:String,idTeam:String) {
        infoTeamRanking.value = LoadingState
        repository.getInfoTeamForRanking(idCampaign,idTeam, RankingStateCallback(this, 2))
    }

    /**
     * The general entry uses ApiConstants.ID_BATTLE_ROYAL as its id, so selecting it sends
     * getRankingByCampaign down the cached path; its single placeholder event carries the
     * localized title.
     */
    fun getListRankingsRace(context: Context): List<Campaign> {
        val listRankingsRace = ArrayList<Campaign>()

        val campaignGeneral = Campaign(id = ApiConstants.ID_BATTLE_ROYAL,
            cityName = context.getString(R.string.ranking_general),
            circuitName = "",
            pictureUrl = "",
            dateStart = 1677942000000,
            dateEnd = 1703090398000,
            flag = "\uD83C\uDFC6",
            events = listOf(
                Event(
                    dateEnd = 0,
                    dateStart = 0,
                    type = "",
                    name = context.getString(R.string.ranking_general),
                    participantEvent = mutableListOf(ParticipantEvent()),
                    scuderieEvent = mutableMapOf(),
                    id = "0"
                )
            )
        )
        listRankingsRace.add(campaignGeneral)

        CampaignManager.getCampaigns().forEach{
            listRankingsRace.add(it)
        }
        return listRankingsRace
    }

    fun getRankingByCampaign(idCampaign: String) {
        if (idCampaign==ApiConstants.ID_BATTLE_ROYAL) {
            // Both !! throw if the general ranking has not been loaded yet; no LoadingState is
            // posted here, the cached value is published at once.
            RankingManager.rankingShowed = RankingManager.rankingGeneral!!
            rankingByCampaign.value = UIState.Success(RankingManager.rankingGeneral!!)
            return
        }
        rankingByCampaign.value = LoadingState
        repository.getRankingByCampaign(idCampaign,RankingStateCallback(this, 0))
    }
}

/*
 * Loads bring-a-friend wallet data into one state holder and derives display values from it.
 * getEvriBex sets LoadingState and passes an ActionHandler's invoke as the repository callback.
 * The derived values are read from whatever evriBexState holds at that moment and fall back to a
 * fixed value unless it holds a Success. The success data is cast to EvriBexModel, so a different
 * payload type would throw.
 */
package zalrazo

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData

import evribex.EvriBexMoreInfoAdapter
import app.campaigns.ActionHandler
import app.wallet.WalletRepository

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.domain.model.wallet.EvriBexModel
import com.gartalin.fantaapp.domain.model.wallet.FriendsInvitedModel

import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData

// Case handled by the shared callback when the bring-a-friend data arrives.
private const val CASE_GET_BRING_A_FRIEND = 23

class EvriBexViewModel(private val repository: WalletRepository) : ViewModel() {

    val evriBexState = MutableStateLiveData<UIState<*>>()

    fun getEvriBex() {
        evriBexState.value = LoadingState
        val callback = ActionHandler(this, CASE_GET_BRING_A_FRIEND)
        repository.getEvriBex(callback::invoke)
    }

    fun getInvitatedFriendsForAdapter(list: List<FriendsInvitedModel>): List<EvriBexMoreInfoAdapter.Model> {
        // Friends are numbered from 1 in list order, so the third friend gets 3.
        return list.mapIndexed { index, friend ->
            EvriBexMoreInfoAdapter.Model(index + 1, friend.teamName, friend.teamColor)
        }
    }

    /**
     * Null while loading, after a failure, or before any request; the cast assumes a success
     * always carries a EvriBexModel.
     */
    val friendsInvitedList @JvmName("friendsInvitedListValue") get() = getFriendsInvitedList()
    fun getFriendsInvitedList(): ArrayList<FriendsInvitedModel>? {
        val state = evriBexState.value
        if (state is UIState.Success<*>) {
            val data = (state.data as EvriBexModel).listFriendsInvited
            return data
        }
        return null
    }

    fun getGetEvriBex(): LiveData<UIState<*>> = evriBexState
    val getEvriBex: LiveData<UIState<*>> @JvmName("getEvriBexLiveData") get() = evriBexState

    val invitationCode @JvmName("invitationCodeValue") get() = getInvitationCode()
    /**
     * Falls back to an empty string until a success is present; otherwise myCode is converted with
     * toString.
     */
    fun getInvitationCode(): String {
        val state = evriBexState.value
        if (state is UIState.Success<*>) {
            return (state.data as EvriBexModel).myCode.toString()
        }
        return ""
    }

    val sumTargetAwards @JvmName("sumTargetAwardsValue") get() = getSumTargetAwards()
    /**
     * Adds the award amounts and returns the total as plain text, so amounts 10, 15 and 25 give
     * 50; without a success it returns the fixed label 50FP instead.
     */
    fun getSumTargetAwards(): String {
        val state = evriBexState.value
        if (state is UIState.Success<*>) {
            return (state.data as EvriBexModel).awardFantacreditFriendToInvite.sum().toString()
        }
        return "50FP"
    }

}

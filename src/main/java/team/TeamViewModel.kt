/*
 * Holds the team screen's request states. Each action that reaches the repository first sets its
 * state holder to LoadingState, builds a request object, and passes TeamApi a TeamStateObserver
 * tagged with a case constant, which later writes the outcome back into these holders. Saving and
 * changing a team are checked locally first and fail without any call when the participants are
 * invalid. Every state holder is exposed read-only twice, as a getter method and as a property
 * with a renamed JVM getter, both returning the same LiveData.
 */
package team

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData

import app.config.AppConfig
import app.constants.ApiConstants
import app.team.TeamApi

import com.gartalin.fantaapp.common.other.UIState
import com.gartalin.fantaapp.data.remote.dto.participant.Participant
import com.gartalin.fantaapp.data.remote.dto.team.EnableChangeTeamOneShotDto
import com.gartalin.fantaapp.data.remote.dto.team.JalvoViaDto
import com.gartalin.fantaapp.data.remote.dto.team.Team
import com.gartalin.fantaapp.data.remote.dto.team.TeamModifyRequest
import com.gartalin.fantaapp.data.remote.dto.user.TeamImageDto

import com.gartalin.fantaapp.common.other.LoadingState
import app.livedata.MutableStateLiveData

class TeamViewModel(private val repository: TeamApi) : ViewModel() {

    /**
     * Shared by getMyTeam, saveMyTeam and changeTeam, and written by the observer for set-image
     * results, so one observer sees loading, failures and reloaded data from all of them.
     */
    internal val myTeamState = MutableStateLiveData<UIState<*>>()
    internal val deleteTeamState = MutableStateLiveData<UIState<*>>()
    internal val shareStoryState = MutableStateLiveData<UIState<*>>()
    internal val updatePodiumState = MutableStateLiveData<UIState<*>>()
    internal val enableChangeTeamState = MutableStateLiveData<UIState<*>>()
    private val setImageState = MutableStateLiveData<UIState<*>>()

    fun changeTeam(team: Team) {
        // A failed check is reported as a Failure on myTeamState and no request is sent.
        if (!hasValidParticipants(team.participants)) {
            myTeamState.value = UIState.Failure(ApiConstants.ERROR_PARTICIPANTS)
            return
        }
        myTeamState.value = LoadingState
        // Unlike saveMyTeam, this request carries no idEvriBex.
        val request = TeamModifyRequest(
            team.teamName,
            team.participants,
            team.garrivia,
            team.imageTeamColors
        )
        val callback = TeamStateObserver(this, CASE_CHANGE_TEAM)
        repository.changeTeam(request, callback)
    }

    companion object {
        /**
         * True only for exactly five participants whose costs add up to at most
         * AppConfig.maxFantaCoins; costs 20, 20, 20, 20 and 25 against a cap of 100 total 105 and
         * fail. A null list or any other count also fails.
         */
        private fun hasValidParticipants(participants: List<Participant>?): Boolean {
            if (participants == null || participants.size != 5) return false
            var totalCost = 0
            participants.forEach { totalCost += it.cost }
            if (totalCost > AppConfig.maxFantaCoins) {
                return false
            }
            return true
        }

    }

    /**
     * The three podium picks are sent in the order given, and the result arrives in
     * updatePodiumState.
     */
    fun updateJalvoVia(first: String, second: String, third: String) {
        updatePodiumState.value = LoadingState
        val request = JalvoViaDto.Request(first, second, third)
        val callback = TeamStateObserver(this, CASE_UPDATE_PODIUM)
        repository.updatePodium(request, callback)
    }

    fun setImage(colors: String) {
        setImageState.value = LoadingState
        val request = TeamImageDto.Request(colors)
        val callback = TeamStateObserver(this, CASE_SET_IMAGE)
        repository.setImage(request, callback)
    }

    /**
     * Sends no request body; the observer writes the outcome to shareStoryState.
     */
    fun shareInstagramStory() {
        shareStoryState.value = LoadingState
        val callback = TeamStateObserver(this, CASE_SHARE_STORY)
        repository.setSocialTagInstagram(callback)
    }

    /**
     * On success the observer resets the team in TeamSession before publishing the result.
     */
    fun deleteMyTeam() {
        deleteTeamState.value = LoadingState
        val callback = TeamStateObserver(this, CASE_DELETE_MY_TEAM)
        repository.deleteMyTeam(callback)
    }

    /**
     * The transaction string is passed through unchanged; on success the observer resets the
     * change-team count in TeamSession.
     */
    fun enableChangeTeamOneShot(transaction: String) {
        this.enableChangeTeamState.value = LoadingState
        val request = EnableChangeTeamOneShotDto.Request(transaction)
        val callback = TeamStateObserver(this, CASE_ENABLE_CHANGE_TEAM)
        repository.enableChangeTeamOnShot(request, callback)
    }

    /**
     * Same check and state as changeTeam, but the request also carries idEvriBex and goes to
     * saveMyTeam; a success triggers a team reload.
     */
    fun saveMyTeam(team: Team) {
        if (!hasValidParticipants(team.participants)) {
            myTeamState.value = UIState.Failure(ApiConstants.ERROR_PARTICIPANTS)
            return
        }
        myTeamState.value = LoadingState
        val request = TeamModifyRequest(
            team.teamName,
            team.participants,
            team.garrivia,
            team.imageTeamColors,
            team.idEvriBex
        )
        val callback = TeamStateObserver(this, CASE_SAVE_MY_TEAM)
        repository.saveMyTeam(request, callback)
    }

    fun getDeleteMyTeam(): LiveData<UIState<*>> = deleteTeamState
    /**
     * The JvmName keeps this property's JVM getter from clashing with getDeleteMyTeam(), which
     * would otherwise have the same signature; the other properties below use the same pattern.
     */
    val deleteMyTeam: LiveData<UIState<*>> @JvmName("deleteMyTeamLiveData") get() = deleteTeamState

    fun getEnableChangeTeamOneShot(): LiveData<UIState<*>> = enableChangeTeamState
    val enableChangeTeamOneShot: LiveData<UIState<*>> @JvmName("enableChangeTeamOneShotLiveData") get() = enableChangeTeamState

    fun getGetMyTeam(): LiveData<UIState<*>> = myTeamState
    val getMyTeam: LiveData<UIState<*>> @JvmName("getMyTeamLiveData") get() = myTeamState

    /**
     * Also called by the observer after a successful save, change or set-image, which sets Loading
     * again before the fresh team arrives.
     */
    fun getMyTeam() {
        myTeamState.value = LoadingState
        val callback = TeamStateObserver(this, CASE_GET_MY_TEAM)
        repository.getMyTeam(callback)
    }

    fun getSetImage(): LiveData<UIState<*>> = setImageState
    val setImage: LiveData<UIState<*>> @JvmName("setImageLiveData") get() = setImageState

    fun getShareInstagramStory(): LiveData<UIState<*>> = shareStoryState
    val shareInstagramStory: LiveData<UIState<*>> @JvmName("shareInstagramStoryLiveData") get() = shareStoryState

    fun getUpdatePodium(): LiveData<UIState<*>> = updatePodiumState
    val updatePodium: LiveData<UIState<*>> @JvmName("updatePodiumLiveData") get() = updatePodiumState
}

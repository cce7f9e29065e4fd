/*
 * Fetches pilots and garrivia for the participant screen and publishes the progress as UIState in
 * participantState, which screens observe.
 */
package participant

import androidx.lifecycle.ViewModel
import app.campaigns.ActionHandler
import app.livedata.MutableStateLiveData
import app.participant.ParticipantSource
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState

class ParticipantViewModel(private val repository: ParticipantSource) : ViewModel() {

    /**
     * Typed as UIState<*> so that both LoadingState and the handler's result fit in it.
     */
    val participantState = MutableStateLiveData<UIState<*>>()

    fun getParticipant() {
        // Loading goes out first; ActionHandler kind 9 replaces it with the result.
        participantState.value = LoadingState
        repository.getPilotsAndGarrivia(ActionHandler(this, 9)::invoke)
    }
}

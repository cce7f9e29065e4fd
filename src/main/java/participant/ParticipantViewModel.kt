package participant

import androidx.lifecycle.ViewModel
import app.campaigns.ActionHandler
import app.livedata.MutableStateLiveData
import app.participant.ParticipantRepositoryImpl
import com.gartalin.fantaapp.common.other.LoadingState
import com.gartalin.fantaapp.common.other.UIState
import com.google.gson.Gson

/** Drivers and teams for the sync chain; the result reaches [participantState] through ActionHandler kind 9. */
class ParticipantViewModel(private val repository: ParticipantRepositoryImpl = ParticipantRepositoryImpl(Gson())) : ViewModel() {
    val participantState = MutableStateLiveData<UIState<*>>()

    fun getParticipant() {
        participantState.value = LoadingState
        repository.getPilotsAndGarrivia { ActionHandler(this, 9).invoke(it) }
    }
}

package app.participant

import com.gartalin.fantaapp.common.other.UIState

/** Participants and scuderie for ParticipantViewModel, kept in DatabaseManager. */
interface ParticipantSource {
    fun getPilotsAndGarrivia(result: (UIState<*>) -> Unit)
}

/*
 * Holds what one accordion row's content shows: participants, their events, the session type,
 * whether my team took part, and dark mode.
 */
package accordion

import app.domain.action.SessionType
import com.gartalin.fantaapp.data.remote.dto.event.ParticipantEvent
import com.gartalin.fantaapp.data.remote.dto.participant.Participant

data class AccordionContentItem(
    val didMyTeamParticipated: Boolean,
    val participantList: List<Participant>,
    val list: List<ParticipantEvent>,
    val darkMode: Boolean,
    val typeEvent: SessionType
)

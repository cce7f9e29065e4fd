package accordion

import app.domain.action.SessionType

/**
 * Garrivia variant of the accordion content; garriviaForGp may be null, unlike the map.
 */
data class AccordionContentItemGarrivia(
    val mapGarriviaEvent: Map<String, Int>,
    val didMyTeamParticipated: Boolean,
    val garriviaForGp: String?,
    val darkMode: Boolean,
    val typeEvent: SessionType
)

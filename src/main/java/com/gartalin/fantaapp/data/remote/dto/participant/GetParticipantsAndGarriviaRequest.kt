/*
 * Request body that Gson writes with Participant entries under participants and Garrivia entries
 * under scuderie.
 */
package com.gartalin.fantaapp.data.remote.dto.participant

import com.gartalin.fantaapp.data.remote.dto.garrivia.Garrivia
import com.google.gson.annotations.SerializedName

data class GetParticipantsAndGarriviaRequest(
    @SerializedName("participants") var participants: List<Participant>,
    @SerializedName("scuderie") var scuderie: List<Garrivia>,
)

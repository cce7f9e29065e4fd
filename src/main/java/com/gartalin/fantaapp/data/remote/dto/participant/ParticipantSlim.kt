/*
 * Holds just a participant id and captain flag, using Participant's JSON keys.
 */
package com.gartalin.fantaapp.data.remote.dto.participant

import com.google.gson.annotations.SerializedName

data class ParticipantSlim(
    @SerializedName("id") var id: String,
    @SerializedName("captain") var isCapitan: Boolean = false
) {
}

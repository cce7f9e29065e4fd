/*
 * Sealed class used as a namespace for the results-upload request body.
 */
package com.gartalin.fantaapp.data.remote.dto.uploadResults

import com.google.gson.annotations.SerializedName

sealed class UploadResultsDto {

    /**
     * Pairs one event id with its pilot entries, serialized in list order.
     */
    data class Request(
        @SerializedName("eventId")
        val eventId: String,
        @SerializedName("participants")
        val participants: List<UploadResultsPilot>
    )
}

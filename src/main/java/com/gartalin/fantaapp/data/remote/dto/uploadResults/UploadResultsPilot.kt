/*
 * Gson-mapped result entry for one pilot within an uploaded event.
 */
package com.gartalin.fantaapp.data.remote.dto.uploadResults

import com.google.gson.annotations.SerializedName

/**
 * id and note are fixed once built, while position and rewardTag are var and can be changed before
 * sending.
 */
data class UploadResultsPilot(
    @SerializedName("id")
    val id: String,
    @SerializedName("note")
    val note: String,
    @SerializedName("position")
    var position: Int,
    @SerializedName("rewardTag")
    var rewardTag: String
)

/*
 * Parcelable campaign model filled by Gson, where the JSON name and description fields land in
 * cityName and circuitName. Its session state is worked out from the start and end timestamps.
 */
package com.gartalin.fantaapp.data.remote.dto.campaign

import android.os.Parcelable

import app.domain.action.SessionState

import com.gartalin.fantaapp.data.remote.dto.event.Event
import com.google.gson.annotations.SerializedName

import java.util.Date

import kotlinx.parcelize.Parcelize

@Parcelize
data class Campaign(
    val id: String,
    @SerializedName("name")
    val cityName: String,
    @SerializedName("description")
    val circuitName: String,
    val pictureUrl: String,
    val dateStart: Long,
    val dateEnd: Long = 0,
    var flag: String,
    @SerializedName("enableFreeChangeTeam")
    val enableFreeChangeTeam: Boolean? = false,
    @SerializedName("imageFreeChangeTeam")
    val imageFreeChangeTeam: String = "https://drive.google.com/uc?export=view&id=IMAGE_FILE_ID",
    val events: List<Event> = ArrayList()
) : Parcelable {

    // Method that gets the current state of the session
    val state @JvmName("stateValue") get() = getState()
    /**
     * Any nonzero dateEnd gives ENDED, whatever dateStart is. With dateEnd 0 (the default), a
     * dateStart later than the current epoch milliseconds gives NOT_STARTED, otherwise
     * IN_PROGRESS.
     */
    fun getState(): SessionState {
        return if (dateEnd == 0L){
            if (dateStart > Date().time) SessionState.NOT_STARTED else SessionState.IN_PROGRESS
        }
        else SessionState.ENDED
    }
}

/*
 * Event holds one session's time range, type, name, participant results and a map from scuderie
 * keys to integers, and derives its state from the dates. It can travel in an Android Parcel.
 * writeToParcel writes the fields in a fixed order, putting a count before the participant list
 * and before the map, and CREATOR.createFromParcel reads them back in that same order, so the two
 * must change together.
 */
package com.gartalin.fantaapp.data.remote.dto.event

import android.os.Parcel
import android.os.Parcelable
import app.domain.action.SessionState
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Event(
    val dateEnd: Long,
    val dateStart: Long,
    val type: String,
    val name: String,
    @SerializedName("participants") val participantEvent: MutableList<ParticipantEvent> = mutableListOf(),
    @SerializedName("scuderie") val scuderieEvent: MutableMap<String, Int>,
    val id: String = ""
) : Parcelable {

    // An event without an end date is either upcoming or running.
    val state @JvmName("stateValue") get() = getState()
    /**
     * The state is recomputed on every access because it reads the clock. A dateStart later than
     * now (in epoch milliseconds) gives NOT_STARTED. Any nonzero dateEnd gives ENDED whatever the
     * dates are.
     */
    fun getState(): SessionState {
       return if(dateEnd==0.toLong()) {
            if(dateStart>Date().time) SessionState.NOT_STARTED else SessionState.IN_PROGRESS

        } else SessionState.ENDED
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateEnd)
        parcel.writeLong(dateStart)
        parcel.writeString(type)
        parcel.writeString(name)
        // This count tells the reader how many participant records follow. Each record is written
        // inline through ParticipantEvent.writeToParcel, not as a tagged Parcelable.
        parcel.writeInt(participantEvent.size)
        participantEvent.forEach {
            it.writeToParcel(parcel, flags)
        }
        // The map is written as its size followed by alternating key and value pairs.
        parcel.writeInt(scuderieEvent.size)
        scuderieEvent.forEach{
            parcel.writeString(it.key)
            parcel.writeInt(it.value)
        }
        parcel.writeString(id)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<Event> {
        override fun createFromParcel(parcel: Parcel): Event {
            val dE = parcel.readLong()
            val dS = parcel.readLong()
            val ty = parcel.readString()
            val na = parcel.readString()
            val numberParticipantEvent = parcel.readInt()
            // Exactly numberParticipantEvent records are read back, each one consuming fields in
            // ParticipantEvent's write order.
            val plist = List(numberParticipantEvent) { ParticipantEvent.createFromParcel(parcel) }
            val numberScuderieEvent = parcel.readInt()
            val sList = mutableMapOf<String, Int>()
            repeat(numberScuderieEvent) {
                sList[parcel.readString()!!] = parcel.readInt()
            }
            // The id is read last, matching its last place in writeToParcel, and a null string
            // throws through !!.
            return Event(dE, dS, ty!!, na!!, plist.toMutableList(), sList, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<Event?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * ParticipantEvent carries one participant's id, name, surname, points, position, reward and
 * reward tag. Every field has a default, so an empty instance can be built. It can be written to
 * and rebuilt from an Android Parcel.
 */
package com.gartalin.fantaapp.data.remote.dto.event

import android.os.Parcel
import android.os.Parcelable

data class ParticipantEvent(
    val id: String = "",
    val name: String = "",
    val point: Int = 0,
    val position: Int = 0,
    val reward: Int = 0,
    val rewardTag: String = "",
    val surname: String = ""
) : Parcelable {
    /**
     * The field order here must match the argument order in createFromParcel. Event.writeToParcel
     * also calls this to embed participants inline.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(name)
        parcel.writeInt(point)
        parcel.writeInt(position)
        parcel.writeInt(reward)
        parcel.writeString(rewardTag)
        parcel.writeString(surname)
    }

    override fun describeContents(): Int { return 0 }

    companion object CREATOR : Parcelable.Creator<ParticipantEvent> {
        override fun createFromParcel(parcel: Parcel): ParticipantEvent {
            // Values are read positionally in write order, so reordering either side mismatches
            // the fields. A null string throws through !!.
            return ParticipantEvent(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ParticipantEvent?> {
            return arrayOfNulls(size)
        }
    }
}

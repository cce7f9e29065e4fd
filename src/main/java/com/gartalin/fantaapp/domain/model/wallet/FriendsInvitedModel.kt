/*
 * Describes one invited team by id, name and color, and implements Parcelable by hand, so
 * writeToParcel and createFromParcel must keep the same field order.
 */
package com.gartalin.fantaapp.domain.model.wallet

import android.os.Parcel
import android.os.Parcelable

data class FriendsInvitedModel(
    val teamId:String = "",
    val teamName:String = "",
    val teamColor:String = ""
):Parcelable{

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        dest.writeString(teamName)
        dest.writeString(teamColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FriendsInvitedModel> {
        override fun createFromParcel(parcel: Parcel): FriendsInvitedModel {
            // Reads the strings back as teamId, teamName, teamColor; a null string throws at the
            // non-null assertion.
            return FriendsInvitedModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<FriendsInvitedModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FriendsInvitedModel> = Creator()
    }


}

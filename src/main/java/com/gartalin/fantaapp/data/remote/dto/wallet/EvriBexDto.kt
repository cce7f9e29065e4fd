/*
 * Gson model of a wallet response with a code, invited teams, a credit count and two integer
 * lists, converted by toModel in EvriBexDtoKt.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.google.gson.annotations.SerializedName

sealed class EvriBexDto {
    data class Response(
        @SerializedName("myCode") val myCode: Long = -1,
        @SerializedName("listFriendsInvited") val listFriendsInvited: ArrayList<FriendsInvitedDto> = ArrayList(),
        @SerializedName("fantacreditsEarned") val fantacreditsEarned: Int = -1,
        @SerializedName("awardFantacreditFriendToInvite") val awardFantacreditFriendToInvite: ArrayList<Int> = ArrayList(),
        @SerializedName("targetFriendToInvite") val targetFriendToInvite: ArrayList<Int> = ArrayList()

    )
}

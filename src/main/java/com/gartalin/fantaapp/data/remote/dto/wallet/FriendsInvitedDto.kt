/*
 * One invited team, matched by Gson to identically named JSON keys.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

data class FriendsInvitedDto(
    val teamId: String = "",
    val teamName: String = "",
    val teamColor: String = ""
)

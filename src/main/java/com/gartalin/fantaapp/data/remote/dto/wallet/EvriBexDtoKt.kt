/*
 * Converts the EvriBex wallet response into its domain model, rebuilding each invited-team entry
 * and passing the other fields across unchanged.
 */
package com.gartalin.fantaapp.data.remote.dto.wallet

import com.gartalin.fantaapp.domain.model.wallet.EvriBexModel
import com.gartalin.fantaapp.domain.model.wallet.FriendsInvitedModel

fun EvriBexDto.Response.toModel(): EvriBexModel{
    val friendsInvited = ArrayList<FriendsInvitedModel>()
    for (dto in listFriendsInvited) {
        // Arguments go by position: teamId, teamName, teamColor.
        friendsInvited.add(FriendsInvitedModel(dto.teamId, dto.teamName, dto.teamColor))
    }
    return EvriBexModel(
        myCode,
        friendsInvited,
        fantacreditsEarned,
        awardFantacreditFriendToInvite,
        targetFriendToInvite
    )
}

/*
 * Bundles a code, a list of invited friends, earned fantacredits and two integer lists, each
 * defaulting to 5, 10, 15.
 */
package com.gartalin.fantaapp.domain.model.wallet

data class EvriBexModel(
    val myCode:Long = -1,
    val listFriendsInvited:ArrayList<FriendsInvitedModel> = arrayListOf(),
    val fantacreditsEarned:Int = -1,
    val awardFantacreditFriendToInvite:ArrayList<Int> = arrayListOf(5,10,15),
    val targetFriendToInvite:ArrayList<Int> = arrayListOf(5,10,15)
)

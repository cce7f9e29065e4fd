/*
 * Read-only short league summary with an admin flag; every property has a default.
 */
package com.gartalin.fantaapp.domain.model.league

data class SlimLeagueModel(
    val idLeague: String = "",
    val name: String = "",
    val color: String = "",
    val isAdmin: Boolean = false
)

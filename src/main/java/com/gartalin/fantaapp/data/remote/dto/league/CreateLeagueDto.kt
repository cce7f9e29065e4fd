/*
 * Gson-mapped request and response bodies for creating a league.
 */
package com.gartalin.fantaapp.data.remote.dto.league

import com.google.gson.annotations.SerializedName

sealed class CreateLeagueDto() {
    data class Request(
        @SerializedName("name") var name: String
    ) : CreateLeagueDto();

    /**
     * Every field has a default, so Kotlin gives the class a no-argument constructor, and JSON
     * keys that are absent keep those defaults.
     */
    data class Response(
        @SerializedName("id_league") var idLeague: String = "",
        @SerializedName("name") var name: String = "",
        @SerializedName("color") var color: String = "",
        @SerializedName("isAdmin") var isAdmin: Boolean = false
    ) : CreateLeagueDto()
}

/*
 * Request body whose colors property is serialized under the JSON key url.
 */
package com.gartalin.fantaapp.data.remote.dto.user

import com.google.gson.annotations.SerializedName

sealed class TeamImageDto {

    data class Request(
        @SerializedName("url")
        var colors: String
    )

}

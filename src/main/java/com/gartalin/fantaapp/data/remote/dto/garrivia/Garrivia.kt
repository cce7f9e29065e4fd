/*
 * Gson maps the JSON keys id, name, colors and shortName onto these mutable strings.
 */
package com.gartalin.fantaapp.data.remote.dto.garrivia

import com.google.gson.annotations.SerializedName

data class Garrivia(
    @SerializedName("id") var id : String,
    @SerializedName("name") var name : String,
    @SerializedName("colors") var colors : String,
    @SerializedName("shortName") var shortName : String
)

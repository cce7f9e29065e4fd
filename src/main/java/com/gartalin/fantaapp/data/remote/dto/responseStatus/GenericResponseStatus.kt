/*
 * Wraps a response's "data" payload of any type with its "status" block.
 */
package com.gartalin.fantaapp.data.remote.dto.responseStatus

import com.google.gson.annotations.SerializedName

data class GenericResponseStatus<T>(
    @SerializedName("data") val obj: T,
    @SerializedName("status")  val status: Status)

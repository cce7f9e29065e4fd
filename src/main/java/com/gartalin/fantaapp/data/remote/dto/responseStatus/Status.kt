/*
 * Carries a response's status code, description and result text.
 */
package com.gartalin.fantaapp.data.remote.dto.responseStatus

data class Status (val code: Int, val description: String, val result: String)

/*
 * Pairs a nullable token with language and operating-system strings.
 */
package com.gartalin.fantaapp.data.remote.dto.user

data class FCMTokenModel(
    val language: String,
    val os: String,
    val token: String?
)

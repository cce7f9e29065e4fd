/*
 * Wraps one immutable social tag string and has no serialization annotations.
 */
package com.gartalin.fantaapp.data.remote.dto.socialTag

data class SocialTagRequest(
    val socialTag: String
)

/*
 * One localized entry carrying title, image, text and a showReview flag.
 */
package com.gartalin.fantaapp.data.remote.dto.premium

data class Lang(
    val decription: String,
    val image: String,
    val showReview: Boolean,
    val title: String
)

/*
 * Holds one period label string per language code, de through pt.
 */
package com.gartalin.fantaapp.data.remote.dto.premium

data class Period(
    val de: String,
    val en: String,
    val es: String,
    val fr: String,
    val it: String,
    val pt: String
)

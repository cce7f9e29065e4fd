/*
 * Holds lists of Lang entries, one list per language code.
 */
package com.gartalin.fantaapp.data.remote.dto.premium

data class Benefit(
    val de: List<Lang>,
    val en: List<Lang>,
    val es: List<Lang>,
    val fr: List<Lang>,
    val it: List<Lang>,
    val pt: List<Lang>
)

/*
 * Holds three mutable strings, each left empty unless supplied.
 */
package com.gartalin.fantaapp.data.remote.dto.jalvoVia

data class JalvoViaModel(
    var first: String = "",
    var second: String = "",
    var third: String = ""
)

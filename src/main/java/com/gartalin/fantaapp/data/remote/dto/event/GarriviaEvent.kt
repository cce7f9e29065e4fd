/*
 * Holds an id, a name and points; unlike those, the position can be reassigned.
 */
package com.gartalin.fantaapp.data.remote.dto.event

data class GarriviaEvent(
    val id: String = "",
    val name: String = "",
    val point: Int = 0,
    var position: Int =0
)

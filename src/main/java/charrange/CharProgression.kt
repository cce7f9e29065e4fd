package charrange

/** The bounds CharRange builds on: first and last, last included. */
open class CharProgression(start: Char, endInclusive: Char) {
    val first: Char = start
    val last: Char = endInclusive
}

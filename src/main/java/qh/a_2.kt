package qh

/** The entries of an enum class as a List, in declaration order. */
interface a_2<E : Enum<E>> : List<E>

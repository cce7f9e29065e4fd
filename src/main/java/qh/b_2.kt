/*
 * Presents an enum's entries array as a read-only list, indexed by position. contains and indexOf
 * check in constant time: the constant's ordinal must be a valid index, and that slot must hold
 * the same instance. This relies on the array keeping the constants in ordinal order.
 */
package qh

import app.collections.readonly.ReadOnlyList
import java.io.Serializable

internal class b_2<T : Enum<T>>(entries: Array<T>) : ReadOnlyList<T>(), a_2<T>, Serializable {
    @JvmField
    val a: Array<T> = entries

    override fun elementCount(): Int = a.size

    override operator fun contains(element: T): Boolean {
        val entries = a
        val ord = element.ordinal
        // The identity check rejects a constant whose ordinal is in range but which is not stored
        // at that slot.
        return ord in entries.indices && entries[ord] === element
    }

    override operator fun get(index: Int): T {
        val entries = a
        val length = entries.size
        if (index < 0 || index >= length) {
            throw IndexOutOfBoundsException("index: $index, size: $length")
        }
        return entries[index]
    }

    override fun indexOf(element: T): Int {
        val entries = a
        val ord = element.ordinal
        return if (ord in entries.indices && entries[ord] === element) ord else -1
    }

    /**
     * indexOf can only report the ordinal slot, so the last index is always the same value.
     */
    override fun lastIndexOf(element: T): Int = indexOf(element)
}

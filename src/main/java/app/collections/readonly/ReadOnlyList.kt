/*
 * Implements a read-only List whose subclasses supply only the element count, plus whatever
 * element access the iterators and sublist types use. Size, emptiness, membership, searching,
 * equality, hashing and printing are all derived from that count or from iteration. Iteration goes
 * through IndexedIterator, ListIterator through ReadOnlyListIterator, and sublists through
 * ReadOnlySubList.
 */
package app.collections.readonly

import app.collections.iterator.IndexedIterator

abstract class ReadOnlyList<E> : List<E> {

    abstract fun elementCount(): Int

    /**
     * Final, so size can never disagree with elementCount().
     */
    final override val size: Int
        get() = elementCount()

    override fun isEmpty(): Boolean = elementCount() == 0

    override fun contains(element: E): Boolean {
        if (isEmpty()) return false
        return iterator().asSequence().contains(element)  // usa il tuo iterator custom
    }

    final override fun containsAll(elements: Collection<E>): Boolean {
        // An empty argument is contained trivially; otherwise each element is tested through
        // contains().
        return if (elements.isEmpty()) true else elements.asSequence().all { it in this }
    }

    override fun indexOf(element: E): Int {
        for ((index, value) in withIndex()) {
            if (value == element) return index
        }
        return -1
    }

    override fun lastIndexOf(element: E): Int {
        val iterator = listIterator(size)
        while (iterator.hasPrevious()) {
            // After previous(), nextIndex() is the index of the element just returned, so no
            // separate counter is kept.
            if (iterator.previous() == element) return iterator.nextIndex()
        }
        return -1
    }

    override fun iterator(): Iterator<E> = IndexedIterator(this, 1)

    override fun listIterator(): ListIterator<E> = ReadOnlyListIterator(this, 0)

    override fun listIterator(index: Int): ListIterator<E> = ReadOnlyListIterator(this, index)

    final override fun subList(fromIndex: Int, toIndex: Int): List<E> =
        ReadOnlySubList(this, fromIndex, toIndex)

    final override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is List<*>) return false
        // The size check comes first so that otherIter.next() is never called more times than the
        // other list has elements.
        if (size != other.size) return false

        val otherIter = other.iterator()
        for (element in this) {
            val otherElement = otherIter.next()
            if (element != otherElement) return false
        }
        return true
    }

    final override fun hashCode(): Int {
        var result = 1
        for (element in this) {
            // Same formula as List.hashCode, so equal lists hash alike; for [1, 2]: 31*1+1 = 32,
            // then 31*32+2 = 994.
            result = 31 * result + (element?.hashCode() ?: 0)
        }
        return result
    }

    final override fun toString(): String =
        joinToString(separator = ", ", prefix = "[", postfix = "]") { it.toString() }
}

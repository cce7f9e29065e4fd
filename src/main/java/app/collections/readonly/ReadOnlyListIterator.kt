/*
 * Two helpers over ReadOnlyList. One is a two-way iterator that moves the cursor index inherited
 * from IndexedIterator. The other is a sublist view that maps each index onto the parent by adding
 * fromIndex. Both check their bounds up front and throw IndexOutOfBoundsException.
 */
package app.collections.readonly

import app.collections.iterator.IndexedIterator

/** A ListIterator of a ReadOnlyList starting before the element at start. */
class ReadOnlyListIterator<E>(private val list: ReadOnlyList<E>, start: Int) : IndexedIterator<E>(list, 0), ListIterator<E> {
    init {
        if (start < 0 || start > list.size) throw IndexOutOfBoundsException("index: $start, size: ${list.size}")
        // start may equal size, which puts the cursor after the last element: with size 3 and
        // start 3, hasNext is false and previous returns element 2.
        index = start
    }

    override fun hasPrevious(): Boolean = index > 0

    override fun nextIndex(): Int = index

    override fun previous(): E {
        if (!hasPrevious()) throw NoSuchElementException()
        return list[--index]
    }

    override fun previousIndex(): Int = index - 1
}

/** A view of list from fromIndex (included) to toIndex (excluded). */
class ReadOnlySubList<E>(private val list: ReadOnlyList<E>, private val fromIndex: Int, toIndex: Int) : ReadOnlyList<E>() {
    private val count = toIndex - fromIndex

    init {
        if (fromIndex < 0 || toIndex > list.size || fromIndex > toIndex) {
            throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: ${list.size}")
        }
    }

    override fun elementCount(): Int = count

    override fun get(index: Int): E {
        if (index < 0 || index >= count) throw IndexOutOfBoundsException("index: $index, size: $count")
        // With fromIndex 2, index 0 reads the parent's element 2.
        return list[fromIndex + index]
    }
}

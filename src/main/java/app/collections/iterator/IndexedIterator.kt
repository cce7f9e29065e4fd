package app.collections.iterator

/** Walks a List by index from 0; kind is the variant number ReadOnlyList passes. */
open class IndexedIterator<E>(private val list: List<E>, val kind: Int) : Iterator<E> {
    protected var index = 0

    override fun hasNext(): Boolean = index < list.size

    override fun next(): E {
        if (!hasNext()) throw NoSuchElementException()
        return list[index++]
    }
}

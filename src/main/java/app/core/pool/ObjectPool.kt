/*
 * Keeps up to a fixed number of reusable instances in an array used as a stack, with size counting
 * the filled slots from index 0. release pushes an instance on top and acquire pops the most
 * recently released one. release rejects an instance that is already stored, comparing by
 * identity, while addToPool skips that check and drops the instance silently when the array is
 * full.
 */
package app.core.pool

import androidx.core.util.Pools
import pool.Poolable

open class ObjectPool<T : Any> : Pools.Pool<T> {

    private val pool: Array<Any?>
    private var size = 0

    constructor(maxSize: Int) {
        require(maxSize > 0) { "The max pool size must be > 0" }
        pool = arrayOfNulls(maxSize)
    }

    constructor() {
        // With no argument the capacity is 256 slots.
        pool = arrayOfNulls((256))
    }

    private fun isInPool(instance: Any): Boolean {
        // Scans only the filled slots, so each release costs time in proportion to the current
        // size.
        for (i in 0..<size) {
            val that = pool[i]
            //really want to reference compare here! Nothing to do with '=='
            if (that === instance) {
                return true
            }
        }
        return false
    }


    override fun release(instance: T): Boolean {
        if (isInPool(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        val currentSize = size
        if (currentSize < pool.size) {
            pool[currentSize] = instance
            size = currentSize + 1
            return true
        }
        // A full pool refuses the instance and returns false, leaving the caller to discard it.
        return false
    }

    open fun addToPool(instance: Poolable) {
        val currentSize = size
        if (currentSize < pool.size) {
            pool[currentSize] = instance
            size = currentSize + 1
        }
    }


    override fun acquire(): T? {
        val currentSize = size
        if (currentSize > 0) {
            val i: Int = currentSize - 1
            val instance = pool[i]
            // Clearing the slot stops the pool from holding a reference to an instance it has
            // handed out.
            pool[i] = null
            size--
            return instance as T
        }
        return null
    }
}

/*
 * Runs release and acquire under one private lock so concurrent callers cannot interleave their
 * size updates; addToPool is not locked.
 */
package app.core.pool

class SynchronizedPool<T : Any>(maxSize: Int) :
    ObjectPool<T>(maxSize) {

    private val lock = Any()

    override fun release(instance: T): Boolean {
        synchronized(lock) {
            return super.release(instance)
        }
    }

    override fun acquire(): T? {
        synchronized(lock) {
            return super.acquire()
        }
    }

}

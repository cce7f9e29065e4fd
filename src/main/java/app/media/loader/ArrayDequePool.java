/*
 * Returns released objects to the deque held in the static PooledObject.pool, so every pool
 * instance feeds the same store.
 */
package app.media.loader;

import java.util.ArrayDeque;

import util.ResourcePool;

public final class ArrayDequePool extends ResourcePool {
    @Override
    public final void release(Object obj, Object value) {
        PooledObject pooledObject = (PooledObject) obj;
        // Throws NullPointerException on a null object before the lock is taken.
        pooledObject.getClass();
        ArrayDeque arrayDeque = PooledObject.pool;
        synchronized (arrayDeque) {
            arrayDeque.offer(pooledObject);
        }
    }

    public ArrayDequePool(long size) {
        super(size);
    }
}

package pool

/** Marks an object that ObjectPool.addToPool takes back for reuse. */
interface Poolable

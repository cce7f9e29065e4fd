package app.database

import java.util.concurrent.atomic.AtomicBoolean
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * A compiled statement that is handed out while it is free; callers that find it in use get a newly
 * compiled statement instead.
 */
abstract class SharedSqliteStatement(private val database: RoomDatabase) {
    /**
     * Only one caller may hold the shared statement at a time. compareAndSet makes the claim
     * atomic across threads.
     */
    private val inUse = AtomicBoolean(false)

    private val statement: SupportSQLiteStatement by lazy { database.compileStatement(createQuery()) }

    abstract fun createQuery(): String

    /**
     * Returns the shared statement, compiling it on first use. If the shared statement is already in use,
     * a newly compiled one is returned.
     */
    open fun acquire(): SupportSQLiteStatement {
        database.assertNotMainThread()
        return if (inUse.compareAndSet(false, true)) {
            statement
        } else database.compileStatement(createQuery())
    }

    /**
     * Marks the shared statement as free again if [statement] is the shared one.
     */
    open fun release(statement: SupportSQLiteStatement) {
        // Identity check, so releasing a separately compiled statement never frees the shared one
        // another caller still holds.
        if (statement === this.statement) {
            inUse.set(false)
        }
    }
}

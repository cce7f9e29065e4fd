/*
 * Implements the cached-response DAO on Room's runtime helpers, for rows of id, lastUpdate and
 * jsonData. Each write runs inside a transaction that is marked successful only after its
 * statement completes, so an exception rolls it back. The read builds at most one object, from the
 * first row of its cursor.
 */
package cache

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.cache3.ResponseStored
import app.database.SharedSqliteStatement

class StoredResponseDaoImpl(private val __db: RoomDatabase) : StoredResponseDao {
  private val __insertionAdapterOfResponseStored = object : EntityInsertionAdapter<ResponseStored>(__db) {
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `ResponseStored` (`id`,`lastUpdate`,`jsonData`) VALUES (?,?,?)"

    override fun bind(statement: SupportSQLiteStatement, entity: ResponseStored) {
      statement.bindString(1, entity.id)
      statement.bindLong(2, entity.lastUpdate)
      statement.bindString(3, entity.jsonData)
    }
  }

  private val __preparedStmtOfRemoveResponseStored = object : SharedSqliteStatement(__db) {
    override fun createQuery(): String = "DELETE FROM ResponseStored WHERE id = ?"
  }

  override fun insertOne(item: ResponseStored) {
    // Room throws here if a suspending transaction is open, so these blocking methods must not be
    // called from inside one.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfResponseStored.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  override fun getSingleResponseStored(id: String): ResponseStored? {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM ResponseStored WHERE id = ?", 1)
    _statement.bindString(1, id)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      // When no row matches, the method returns null, and the finally block still closes the
      // cursor and releases the pooled query.
      if (!_cursor.moveToFirst()) return null
      return ResponseStored(
          _cursor.getString(getColumnIndexOrThrow(_cursor, "id")),
          _cursor.getLong(getColumnIndexOrThrow(_cursor, "lastUpdate")),
          _cursor.getString(getColumnIndexOrThrow(_cursor, "jsonData")))
    } finally {
      _cursor.close()
      _statement.release()
    }
  }

  override fun removeResponseStored(id: String) {
    __db.assertNotSuspendingTransaction()
    // The shared delete statement is released in the outer finally even when the transaction
    // throws, so later calls can reuse it instead of compiling a new one.
    val _stmt = __preparedStmtOfRemoveResponseStored.acquire()
    _stmt.bindString(1, id)
    try {
      __db.beginTransaction()
      try {
        _stmt.executeUpdateDelete()
        __db.setTransactionSuccessful()
      } finally {
        __db.endTransaction()
      }
    } finally {
      __preparedStmtOfRemoveResponseStored.release(_stmt)
    }
  }

  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

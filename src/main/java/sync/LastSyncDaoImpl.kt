/*
 * Implements LastSyncDao directly against Room. Inserts go through an insertion adapter inside a
 * write transaction, and reads run one query and map each cursor row to a LastSync. The column
 * order in the INSERT statement must match bind indexes 1 to 9, and the column names read in
 * getAll must match the table. Booleans are stored as 0 or 1.
 */
package sync

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.query
import androidx.sqlite.db.SupportSQLiteStatement
import app.sync.LastSync

class LastSyncDaoImpl(private val __db: RoomDatabase) : LastSyncDao {
  /**
   * Built once per DAO; for each entity it inserts, it calls bind with the statement from
   * createQuery.
   */
  private val __insertionAdapterOfLastSync = object : EntityInsertionAdapter<LastSync>(__db) {
    // OR REPLACE means a second insert with an existing id overwrites that row instead of failing.
    override fun createQuery(): String =
        "INSERT OR REPLACE INTO `LastSync` (`id`,`quizAvailable`,`participantUpdateDate`,`rankingBattleRoyalUpdateDate`,`campaignsUpdateDate`,`season`,`fantapointsMax`,`configAppJson`,`isSeasonFinished`) VALUES (?,?,?,?,?,?,?,?,?)"

    // Placeholders are 1-based and follow createQuery's column list; for example, quizAvailable =
    // true binds 1L at index 2.
    override fun bind(statement: SupportSQLiteStatement, entity: LastSync) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindLong(2, if (entity.quizAvailable) 1L else 0L)
      statement.bindLong(3, entity.participantUpdateDate)
      statement.bindLong(4, entity.rankingBattleRoyalUpdateDate)
      statement.bindLong(5, entity.campaignsUpdateDate)
      statement.bindString(6, entity.season)
      statement.bindLong(7, entity.fantapointsMax.toLong())
      statement.bindString(8, entity.configAppJson)
      statement.bindLong(9, if (entity.isSeasonFinished) 1L else 0L)
    }
  }

  /**
   * setTransactionSuccessful is reached only if insert did not throw, so on a failure
   * endTransaction rolls the insert back.
   */
  override fun insertOne(item: LastSync) {
    // Throws if called inside a suspending transaction, where this blocking call is not allowed.
    __db.assertNotSuspendingTransaction()
    __db.beginTransaction()
    try {
      __insertionAdapterOfLastSync.insert(item)
      __db.setTransactionSuccessful()
    } finally {
      __db.endTransaction()
    }
  }

  /**
   * The list is sized from the cursor count and comes back empty when the table has no rows.
   */
  override fun getAll(): List<LastSync> {
    val _statement = RoomSQLiteQuery.acquire("SELECT * FROM LastSync", 0)
    __db.assertNotSuspendingTransaction()
    val _cursor = query(__db, _statement, false, null)
    try {
      val _result = ArrayList<LastSync>(_cursor.count)
      while (_cursor.moveToNext()) {
        // Column indexes are looked up by name for every row, and getColumnIndexOrThrow fails if a
        // column is missing. Integer flags map to true when non-zero, so 1 gives true and 0 gives
        // false.
        _result.add(LastSync(
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "id")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "quizAvailable")) != 0,
            _cursor.getLong(getColumnIndexOrThrow(_cursor, "participantUpdateDate")),
            _cursor.getLong(getColumnIndexOrThrow(_cursor, "rankingBattleRoyalUpdateDate")),
            _cursor.getLong(getColumnIndexOrThrow(_cursor, "campaignsUpdateDate")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "season")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "fantapointsMax")),
            _cursor.getString(getColumnIndexOrThrow(_cursor, "configAppJson")),
            _cursor.getInt(getColumnIndexOrThrow(_cursor, "isSeasonFinished")) != 0))
      }
      return _result
    } finally {
      // Runs even if mapping throws: it closes the cursor and releases the query back to Room's
      // pool.
      _cursor.close()
      _statement.release()
    }
  }

  /**
   * Needs no type converters, because every column is a plain integer or text value.
   */
  companion object {
    @JvmStatic
    fun getRequiredConverters(): List<Class<*>> = emptyList()
  }
}

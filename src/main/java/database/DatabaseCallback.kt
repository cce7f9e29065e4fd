/*
 * Lets Room create, drop and check the two cache tables from one map of CREATE statements.
 * createAllTables runs each statement, and dropAllTables drops each key. onValidateSchema compares
 * the columns the database reports with the names parsed from the same statements.
 */
package database

import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase

/** The open-helper delegate of DatabaseManager: schema version 3, its tables and their check. */
class DatabaseCallback(private val db: RoomDatabase) : RoomOpenHelper.Delegate(3) {
  override fun createAllTables(db: SupportSQLiteDatabase) {
    TABLES.values.forEach { db.execSQL(it) }
    // Room reads its identity hash from row 42 of this table; INSERT OR REPLACE keeps it a single
    // row when the tables are created again.
    db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
    db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fc885ee790674c91ee52b7c7f55f429')")
  }

  override fun dropAllTables(db: SupportSQLiteDatabase) {
    TABLES.keys.forEach { db.execSQL("DROP TABLE IF EXISTS `$it`") }
  }

  override fun onCreate(db: SupportSQLiteDatabase) {}

  // The app observes no table, so the invalidation tracker is left unstarted.
  override fun onOpen(db: SupportSQLiteDatabase) {}

  override fun onValidateSchema(db: SupportSQLiteDatabase): RoomOpenHelper.ValidationResult {
    for (table in TABLES.keys) {
      val found = db.query("PRAGMA table_info(`$table`)").use { c -> generateSequence { if (c.moveToNext()) c.getString(1) else null }.toSet() }
      val expected = COLUMNS.getValue(table).toSet()
      if (found != expected) {
        return RoomOpenHelper.ValidationResult(false, "$table(...).\n Expected:\n$expected\n Found:\n$found")
      }
    }
    return RoomOpenHelper.ValidationResult(true, null)
  }

  companion object {
    /**
     * linkedMapOf keeps insertion order, so tables are created and dropped in the order listed.
     */
    val TABLES = linkedMapOf(
        "LastSync" to "CREATE TABLE IF NOT EXISTS `LastSync` (`id` INTEGER NOT NULL, `quizAvailable` INTEGER NOT NULL, `participantUpdateDate` INTEGER NOT NULL, `rankingBattleRoyalUpdateDate` INTEGER NOT NULL, `campaignsUpdateDate` INTEGER NOT NULL, `season` TEXT NOT NULL, `fantapointsMax` INTEGER NOT NULL, `configAppJson` TEXT NOT NULL, `isSeasonFinished` INTEGER NOT NULL, PRIMARY KEY(`id`))",
        "ResponseStored" to "CREATE TABLE IF NOT EXISTS `ResponseStored` (`id` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `jsonData` TEXT NOT NULL, PRIMARY KEY(`id`))")
    /**
     * The regex takes each backticked name followed by INTEGER or TEXT, e.g. "`id` INTEGER" yields
     * id; PRIMARY KEY(`id`) does not match, so key columns are not counted twice.
     */
    val COLUMNS = TABLES.mapValues { (_, sql) -> Regex("`(\\w+)` (?:INTEGER|TEXT)").findAll(sql).map { it.groupValues[1] }.toList() }
  }
}

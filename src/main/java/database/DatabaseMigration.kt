package database

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/** Both tables only cache server answers, so a schema step drops and recreates them. */
class DatabaseMigration(startVersion: Int, endVersion: Int) : Migration(startVersion, endVersion) {
  override fun migrate(db: SupportSQLiteDatabase) {
    DatabaseCallback.TABLES.forEach { (name, sql) ->
      db.execSQL("DROP TABLE IF EXISTS `$name`")
      db.execSQL(sql)
    }
  }
}

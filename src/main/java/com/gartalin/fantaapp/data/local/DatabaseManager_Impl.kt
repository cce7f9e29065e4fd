/*
 * Supplies the concrete Room implementation of DatabaseManager. It wires the open helper with
 * schema hashes and DatabaseCallback, tracks the LastSync and ResponseStored tables for
 * invalidation, and lazily creates one DAO of each kind. clearAllTables wipes both tables in a
 * single transaction and then compacts the file. No auto-migrations are declared, so upgrades
 * depend on the migrations added in the builder.
 */
package com.gartalin.fantaapp.data.local

import cache.StoredResponseDao
import cache.StoredResponseDaoImpl
import database.DatabaseCallback
import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import sync.LastSyncDao
import sync.LastSyncDaoImpl

@Suppress("ktlint:standard:class-naming")
class `DatabaseManager_Impl` : DatabaseManager() {
  @Volatile
  private var _lastSyncDao: LastSyncDaoImpl? = null

  @Volatile
  private var _responseStoredDao: StoredResponseDaoImpl? = null

  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // These two hash strings let RoomOpenHelper check the on-disk schema against the schema this
    // code expects.
    val _openCallback = RoomOpenHelper(config, DatabaseCallback(this),
        "9fc885ee790674c91ee52b7c7f55f429", "20b1dea532c0e60087495fb7b2bac0c8")
    val _sqliteConfig = SupportSQLiteOpenHelper.Configuration(config.context, config.name, _openCallback, false)
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // Observers are notified by these two table names; there are no shadow tables or view tables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "LastSync", "ResponseStored")
  }

  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `LastSync`")
      _db.execSQL("DELETE FROM `ResponseStored`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The full WAL checkpoint and VACUUM run after the transaction ends, because VACUUM cannot
      // run inside a transaction. The inTransaction guard skips VACUUM while an outer transaction
      // is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap()
    // Lists the converter classes each DAO needs so Room can verify they were supplied.
    _typeConvertersMap.put(LastSyncDao::class.java, LastSyncDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(StoredResponseDao::class.java, StoredResponseDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  public override fun responseStoredDao(): StoredResponseDao {
    // Double-checked lazy init: the fast path skips the lock once the DAO exists, and the volatile
    // field makes the published instance visible to other threads.
    _responseStoredDao?.let { return it }
    return synchronized(this) {
      if (_responseStoredDao == null) {
        _responseStoredDao = StoredResponseDaoImpl(this)
      }
      _responseStoredDao!!
    }
  }

  public override fun lastSyncDao(): LastSyncDao {
    // Same pattern as responseStoredDao, giving one LastSyncDaoImpl per database instance.
    _lastSyncDao?.let { return it }
    return synchronized(this) {
      if (_lastSyncDao == null) {
        _lastSyncDao = LastSyncDaoImpl(this)
      }
      _lastSyncDao!!
    }
  }

  public companion object {
    public val VERSION: Int = 0
  }
}

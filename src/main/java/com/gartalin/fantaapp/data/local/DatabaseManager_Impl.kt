package com.gartalin.fantaapp.data.local

import cache.StoredResponseDao
import cache.StoredResponseDaoImpl
import database.DatabaseCallback
import app.database.b_2
import app.database.i
import app.database.r
import o2.c_2
import sync.LastSyncDao
import sync.LastSyncDaoImpl

@Suppress("ktlint:standard:class-naming")
class `DatabaseManager_Impl` : DatabaseManager() {
  @Volatile
  private var _lastSyncDao: LastSyncDaoImpl? = null

  @Volatile
  private var _responseStoredDao: StoredResponseDaoImpl? = null

  override fun b(config: b_2): c_2 {
    val _openCallback = r(config, DatabaseCallback(this),
        "9fc885ee790674c91ee52b7c7f55f429", "20b1dea532c0e60087495fb7b2bac0c8")
    val _sqliteConfig = bg.a_2(config.a, config.b, _openCallback, false)
    val _helper: c_2 = config.c.d(_sqliteConfig)
    return _helper
  }

  override fun a(): i {
    val _shadowTablesMap: HashMap<String, String> = HashMap(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap(0)
    // These table names must match those cleared in clearAllTables.
    return i(this, _shadowTablesMap, _viewTables, "LastSync", "ResponseStored")
  }

  public override fun clearAllTables() {
    // Must not run on the main thread.
    super.assertNotMainThread()
    val _db: o2.a_2 = (super.getOpenHelper() as p2.j_2).a()
    try {
      // Both deletes commit together or not at all.
      super.beginTransaction()
      _db.h("DELETE FROM `LastSync`")
      _db.h("DELETE FROM `ResponseStored`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // Done after endTransaction because SQLite refuses VACUUM inside a transaction; the
      // checkpoint first writes WAL pages into the database file.
      _db.w("PRAGMA wal_checkpoint(FULL)").close()
      if (!_db.G()) {
        _db.h("VACUUM")
      }
    }
  }

  override fun c(): Map<Class<out Any>, List<Class<out Any>>> {
    val _typeConvertersMap: HashMap<Class<out Any>, List<Class<out Any>>> = HashMap()
    _typeConvertersMap.put(LastSyncDao::class.java, LastSyncDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(StoredResponseDao::class.java, StoredResponseDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migrations exist, so schema changes depend on hand-written migrations such as
   * MIGRATION_2_3.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<Any>> {
    val _autoMigrationSpecsSet: HashSet<Class<Any>> = HashSet()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<Any>, Any>): List<l2.a_2> {
    val _autoMigrations: MutableList<l2.a_2> = ArrayList()
    return _autoMigrations
  }

  public override fun responseStoredDao(): StoredResponseDao {
    // The volatile field lets this unlocked fast path see a fully built DAO; the locked re-check
    // below stops two threads from each creating one.
    _responseStoredDao?.let { return it }
    return synchronized(this) {
      if (_responseStoredDao == null) {
        _responseStoredDao = StoredResponseDaoImpl(this)
      }
      _responseStoredDao!!
    }
  }

  public override fun lastSyncDao(): LastSyncDao {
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

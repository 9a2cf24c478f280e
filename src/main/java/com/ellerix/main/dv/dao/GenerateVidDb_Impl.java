/*
 * Opens the SQLite database behind the GenerateInfo table for Room, at schema version 1.
 * createOpenHelper builds a RoomOpenHelper delegate that creates, drops and validates the single
 * table and forwards lifecycle events, then hands it to the configured open-helper factory.
 * generateInfoDao lazily creates one shared GenerateInfoDao_Impl per database instance.
 * createInvalidationTracker watches the GenerateInfo table so that observers hear about changes.
 * No migrations, auto-migration specs or type converters are supplied.
 */
package com.ellerix.main.dv.dao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class GenerateVidDb_Impl extends GenerateVidDb {
  /**
   * volatile so that the unsynchronized first check in generateInfoDao sees a fully built instance
   * published by another thread.
   */
  private volatile GenerateInfoDao _generateInfoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Version 1 is the schema version; RoomOpenHelper calls the delegate's methods as the file is
    // created, opened, validated or migrated.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // AUTOINCREMENT means SQLite never reuses a deleted autoId; the DAO's nullif(?, 0) insert
        // relies on this column to assign keys.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GenerateInfo` (`id` INTEGER NOT NULL, `autoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `createTime` INTEGER, `dealStatus` INTEGER NOT NULL, `imgPath` TEXT, `videoFolderPath` TEXT, `videoNetUrl` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the schema identity in row 42 so that later opens can compare it with the
        // identity string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '854c9c52643879c1f1a3591b93d60a32')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `GenerateInfo`");
        // mCallbacks may be null when no callbacks were registered, hence the null check before
        // each loop.
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker is initialised and the callbacks run, so both can already use the
        // open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback _callback : mCallbacks) {
            _callback.onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes FTS sync triggers before a migration; this schema defines no FTS table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table shape. The Column arguments are name, type, NOT NULL,
        // primary-key position and default; only autoId has a nonzero position, 1.
        final HashMap<String, TableInfo.Column> _columnsGenerateInfo = new HashMap<String, TableInfo.Column>(7);
        _columnsGenerateInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("autoId", new TableInfo.Column("autoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("createTime", new TableInfo.Column("createTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("dealStatus", new TableInfo.Column("dealStatus", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("imgPath", new TableInfo.Column("imgPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("videoFolderPath", new TableInfo.Column("videoFolderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGenerateInfo.put("videoNetUrl", new TableInfo.Column("videoNetUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGenerateInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGenerateInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGenerateInfo = new TableInfo("GenerateInfo", _columnsGenerateInfo, _foreignKeysGenerateInfo, _indicesGenerateInfo);
        final TableInfo _existingGenerateInfo = TableInfo.read(_db, "GenerateInfo");
        // Any difference from the table on disk, such as a missing or retyped column, gives an
        // invalid result that carries both descriptions instead of opening.
        if (! _infoGenerateInfo.equals(_existingGenerateInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "GenerateInfo(com.ellerix.main.dv.dao.GenerateInfo).\n"
                  + " Expected:\n" + _infoGenerateInfo + "\n"
                  + " Found:\n" + _existingGenerateInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "854c9c52643879c1f1a3591b93d60a32", "e0a0925438b97842e3d4eb4d9c88d036");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "GenerateInfo");
  }

  @Override
  public void clearAllTables() {
    // Fails on the main thread because the delete, checkpoint and VACUUM all block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GenerateInfo`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The full WAL checkpoint and VACUUM run after the transaction ends so that the deleted
      // pages are written back and reclaimed. VACUUM is skipped while an outer transaction is
      // still open, because SQLite rejects it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public GenerateInfoDao generateInfoDao() {
    // Double-checked locking: once the DAO exists, the fast path skips the lock, and the recheck
    // inside the lock keeps two threads from each creating one.
    if (_generateInfoDao != null) {
      return _generateInfoDao;
    } else {
      synchronized(this) {
        if(_generateInfoDao == null) {
          _generateInfoDao = new GenerateInfoDao_Impl(this);
        }
        return _generateInfoDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps the DAO class to its converter list, which is empty.
    _typeConvertersMap.put(GenerateInfoDao.class, GenerateInfoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}

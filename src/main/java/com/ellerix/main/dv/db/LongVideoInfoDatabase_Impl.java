/*
 * Builds and manages the SQLite database behind LongVideoInfoDatabase, which holds a single
 * long_video_info table. createOpenHelper hands a RoomOpenHelper delegate to the configured
 * open-helper factory. The delegate creates, drops, opens and validates the schema whenever the
 * file is opened or upgraded. onOpen records the opened database and starts the invalidation
 * tracker, which watches the same table. The DAO is built on first request and then shared, and
 * clearAllTables empties the table off the main thread.
 */
package com.ellerix.main.dv.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.ellerix.main.dv.dao.LongVideoDao;
import com.ellerix.main.dv.dao.LongVideoDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LongVideoInfoDatabase_Impl extends LongVideoInfoDatabase {
  // Volatile so that a thread reading this outside the lock in getLongVideoDao sees a DAO that
  // another thread has fully built.
  public volatile LongVideoDao _longVideoDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 1 is the schema version. The two hash strings passed after the delegate are checked
    // against the hash stored in room_master_table when the file opens.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Runs only on a new file. These columns must match onValidateSchema exactly, or opening
        // an existing file fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `long_video_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_task_id` TEXT, `generate_video_id` TEXT, `last_merge_path` TEXT, `reserve` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The row with id 42 holds the schema identity hash, so later opens can compare schemas
        // without reading every table.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99d1519f21c991457f457667533b9f3b')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only on a destructive migration, and every row is lost. Callbacks are told only
        // after the table is gone.
        _db.execSQL("DROP TABLE IF EXISTS `long_video_info`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Assigned before the tracker and the callbacks run, so both see an open database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS content-sync triggers in the file before migrations alter tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // In each Column, the boolean is NOT NULL and the next integer is the primary-key
        // position. So id is (true, 1), and the four TEXT columns are (false, 0).
        final HashMap<String, TableInfo.Column> _columnsLongVideoInfo = new HashMap<String, TableInfo.Column>(5);
        _columnsLongVideoInfo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLongVideoInfo.put("local_task_id", new TableInfo.Column("local_task_id", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("generate_video_id", new TableInfo.Column("generate_video_id", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("last_merge_path", new TableInfo.Column("last_merge_path", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("reserve", new TableInfo.Column("reserve", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLongVideoInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLongVideoInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLongVideoInfo = new TableInfo("long_video_info", _columnsLongVideoInfo, _foreignKeysLongVideoInfo, _indicesLongVideoInfo);
        // Reads the actual columns, foreign keys and indices from the file. Any difference,
        // including a missing table, returns an invalid result whose message lists both the
        // expected and the found shapes.
        final TableInfo _existingLongVideoInfo = TableInfo.read(_db, "long_video_info");
        if (!_infoLongVideoInfo.equals(_existingLongVideoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "long_video_info(com.ellerix.main.dv.bean.LongVideoInfoBean).\n"
                  + " Expected:\n" + _infoLongVideoInfo + "\n"
                  + " Found:\n" + _existingLongVideoInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "99d1519f21c991457f457667533b9f3b", "bc1e3d7727ac641c09ab57e0e663a90f");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables and no views, only writes to long_video_info are reported.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "long_video_info");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread, because the delete, the checkpoint and VACUUM all block on disk
    // I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete commits as one unit. If execSQL throws, no success mark is set and
      // endTransaction rolls it back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `long_video_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally, even after a failed delete. The checkpoint moves the write-ahead log into
      // the main file, so the VACUUM that follows can shrink it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class, so the database can check that each converter the DAO needs was
    // supplied.
    _typeConvertersMap.put(LongVideoDao.class, LongVideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so this method and the next return
    // empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Creates the DAO lazily, once, under double-checked locking.
  @Override
  public LongVideoDao getLongVideoDao() {
    if (_longVideoDao != null) {
      return _longVideoDao;
    } else {
      synchronized(this) {
        if(_longVideoDao == null) {
          _longVideoDao = new LongVideoDao_Impl(this);
        }
        return _longVideoDao;
      }
    }
  }
}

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

import u6e6u6e2.u6e5u6dfu6e3_2;
import u6e6u6e2.u6e5u6dfu6e4_2;

/**
 * Room database for the single table long_video_info. It owns one lazily created LongVideoDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LongVideoInfoDatabase_Impl extends LongVideoInfoDatabase {
  public volatile LongVideoDao _longVideoDao;

  @Override
  public u6e5u6dfu6e4_2 createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(u6e5u6dfu6e3_2 _db) {
        _db.ۥۣ۠("CREATE TABLE IF NOT EXISTS `long_video_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `local_task_id` TEXT, `generate_video_id` TEXT, `last_merge_path` TEXT, `reserve` TEXT)");
        _db.ۥۣ۠("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.ۥۣ۠("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '99d1519f21c991457f457667533b9f3b')");
      }

      @Override
      public void dropAllTables(u6e5u6dfu6e3_2 _db) {
        _db.ۥۣ۠("DROP TABLE IF EXISTS `long_video_info`");
        // mCallbacks is null when no callbacks were registered. The list size is read once before
        // the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).ۥ۟(_db);
          }
        }
      }

      @Override
      public void onCreate(u6e5u6dfu6e3_2 _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).ۥ(_db);
          }
        }
      }

      @Override
      public void onOpen(u6e5u6dfu6e3_2 _db) {
        // mDatabase and the invalidation tracker are set before the callbacks run, so callbacks
        // already see an open, tracked database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).ۥ۟۟(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(u6e5u6dfu6e3_2 _db) {
        // Runs before any migration step. onPostMigrate adds nothing after it.
        u6e6u6e1u6e7.u6e5u6df_2.ۥ۟(_db);
      }

      @Override
      public void onPostMigrate(u6e5u6dfu6e3_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(u6e5u6dfu6e3_2 _db) {
        final HashMap<String, u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2> _columnsLongVideoInfo = new HashMap<String, u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2>(5);
        _columnsLongVideoInfo.put("id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("id", "INTEGER", true, 1, null, 1));
        _columnsLongVideoInfo.put("local_task_id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("local_task_id", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("generate_video_id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("generate_video_id", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("last_merge_path", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("last_merge_path", "TEXT", false, 0, null, 1));
        _columnsLongVideoInfo.put("reserve", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("reserve", "TEXT", false, 0, null, 1));
        final HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6df_2> _foreignKeysLongVideoInfo = new HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6df_2>(0);
        final HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6e1_3> _indicesLongVideoInfo = new HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6e1_3>(0);
        final u6e6u6e1u6e7.u6e5u6dfu6e1_2 _infoLongVideoInfo = new u6e6u6e1u6e7.u6e5u6dfu6e1_2("long_video_info", _columnsLongVideoInfo, _foreignKeysLongVideoInfo, _indicesLongVideoInfo);
        final u6e6u6e1u6e7.u6e5u6dfu6e1_2 _existingLongVideoInfo = u6e6u6e1u6e7.u6e5u6dfu6e1_2.ۥ(_db, "long_video_info");
        // Any mismatch fails validation, including a missing table or a changed nullability. The
        // message carries both the expected and the found description.
        if (!_infoLongVideoInfo.equals(_existingLongVideoInfo)) {
          return new RoomOpenHelper.ValidationResult(false, "long_video_info(com.ellerix.main.dv.bean.LongVideoInfoBean).\n"
                  + " Expected:\n" + _infoLongVideoInfo + "\n"
                  + " Found:\n" + _existingLongVideoInfo);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "99d1519f21c991457f457667533b9f3b", "bc1e3d7727ac641c09ab57e0e663a90f");
    final u6e5u6dfu6e4_2.u6e5u6df_2 _sqliteConfigBuilder = u6e5u6dfu6e4_2.u6e5u6df_2.ۥ(configuration.ۥ)
        .ۥ۟۟(configuration.ۥ۟)
        .ۥ۟(_openCallback)
        .ۥ();
    final u6e5u6dfu6e4_2 _helper = configuration.ۥ۟۟.ۥ(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only long_video_info is observed. There are no shadow or view tables to map.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "long_video_info");
  }

  @Override
  public void clearAllTables() {
    // Blocking work that must stay off the main thread.
    super.assertNotMainThread();
    final u6e5u6dfu6e3_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.ۥۣ۠("DELETE FROM `long_video_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run after endTransaction because SQLite refuses VACUUM inside a
      // transaction. The cursor is closed at once since only its side effect is needed.
      _db.ۥۦ("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.ۥۣۧ()) {
        _db.ۥۣ۠("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(LongVideoDao.class, LongVideoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // Empty: this database declares no auto-migration specs.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<u6e6u6e1u6e6.u6e5_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    final List<u6e6u6e1u6e6.u6e5_2> _autoMigrations = new ArrayList<u6e6u6e1u6e6.u6e5_2>();
    return _autoMigrations;
  }

  // Creates the DAO lazily, once, under double-checked locking.
  @Override
  public LongVideoDao getLongVideoDao() {
    // The volatile field lets this unsynchronized read see a fully built DAO.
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

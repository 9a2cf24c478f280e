package com.ellerix.main.dv.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import com.ellerix.main.dv.dao.MyOotdDao;
import com.ellerix.main.dv.dao.MyOotdDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import u6e6u6e2.u6e5u6dfu6e3_2;
import u6e6u6e2.u6e5u6dfu6e4_2;

/**
 * Room database for the single table my_featureFunctionBean at schema version 3. It owns one
 * lazily created MyOotdDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyOotdDatabase_Impl extends MyOotdDatabase {
  public volatile MyOotdDao _myOotdDao;

  @Override
  public u6e5u6dfu6e4_2 createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(u6e5u6dfu6e3_2 _db) {
        _db.ۥۣ۠("CREATE TABLE IF NOT EXISTS `my_featureFunctionBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `thumbnail` TEXT, `type` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_hot` INTEGER NOT NULL, `status` INTEGER NOT NULL, `name_en` TEXT, `subList` TEXT, `price` INTEGER NOT NULL, `min_version` TEXT, `current_version` TEXT, `android_current_version` TEXT, `layout_type` INTEGER NOT NULL, `video` TEXT, `param` TEXT, `banner` TEXT, `model` TEXT, `generator_id` INTEGER NOT NULL, `workflow_id` TEXT, `workflow_data` TEXT)");
        _db.ۥۣ۠("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.ۥۣ۠("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee384b47b2e820e9ce85e7da47a9228d')");
      }

      @Override
      public void dropAllTables(u6e5u6dfu6e3_2 _db) {
        _db.ۥۣ۠("DROP TABLE IF EXISTS `my_featureFunctionBean`");
        // mCallbacks may be null when none were registered. Each loop reads the size once.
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
        // mDatabase and the invalidation tracker are set before callbacks run, so callbacks see an
        // open, tracked database.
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
        // Runs before any migration step. onPostMigrate adds nothing afterwards.
        u6e6u6e1u6e7.u6e5u6df_2.ۥ۟(_db);
      }

      @Override
      public void onPostMigrate(u6e5u6dfu6e3_2 _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(u6e5u6dfu6e3_2 _db) {
        final HashMap<String, u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2> _columnsMyFeatureFunctionBean = new HashMap<String, u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2>(23);
        _columnsMyFeatureFunctionBean.put("id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("id", "INTEGER", true, 1, null, 1));
        _columnsMyFeatureFunctionBean.put("category_id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("category_id", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("name", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("name", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("image", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("image", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("thumbnail", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("thumbnail", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("type", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("type", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("is_new", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("is_new", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("is_hot", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("is_hot", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("status", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("status", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("name_en", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("name_en", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("subList", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("subList", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("price", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("price", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("min_version", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("min_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("current_version", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("current_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("android_current_version", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("android_current_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("layout_type", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("layout_type", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("video", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("video", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("param", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("param", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("banner", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("banner", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("model", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("model", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("generator_id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("generator_id", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("workflow_id", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("workflow_id", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("workflow_data", new u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5_2("workflow_data", "TEXT", false, 0, null, 1));
        final HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6df_2> _foreignKeysMyFeatureFunctionBean = new HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6df_2>(0);
        final HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6e1_3> _indicesMyFeatureFunctionBean = new HashSet<u6e6u6e1u6e7.u6e5u6dfu6e1_2.u6e5u6dfu6e1_3>(0);
        final u6e6u6e1u6e7.u6e5u6dfu6e1_2 _infoMyFeatureFunctionBean = new u6e6u6e1u6e7.u6e5u6dfu6e1_2("my_featureFunctionBean", _columnsMyFeatureFunctionBean, _foreignKeysMyFeatureFunctionBean, _indicesMyFeatureFunctionBean);
        final u6e6u6e1u6e7.u6e5u6dfu6e1_2 _existingMyFeatureFunctionBean = u6e6u6e1u6e7.u6e5u6dfu6e1_2.ۥ(_db, "my_featureFunctionBean");
        // Any mismatch fails validation, including a missing table, a dropped column or a changed
        // type. Both the expected and the found descriptions go into the message.
        if (!_infoMyFeatureFunctionBean.equals(_existingMyFeatureFunctionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "my_featureFunctionBean(com.ellerix.main.dv.bean.FeatureFunctionBean).\n"
                  + " Expected:\n" + _infoMyFeatureFunctionBean + "\n"
                  + " Found:\n" + _existingMyFeatureFunctionBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee384b47b2e820e9ce85e7da47a9228d", "ea1084ce0110eee6ea6e06f145e0b4e0");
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
    // Only my_featureFunctionBean is observed. There are no shadow or view tables.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_featureFunctionBean");
  }

  @Override
  public void clearAllTables() {
    // Blocking work that must stay off the main thread.
    super.assertNotMainThread();
    final u6e5u6dfu6e3_2 _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Rows are deleted inside the transaction. The table itself is kept.
      _db.ۥۣ۠("DELETE FROM `my_featureFunctionBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM come after endTransaction because SQLite refuses VACUUM inside a
      // transaction. The cursor is closed immediately since only its side effect matters.
      _db.ۥۦ("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.ۥۣۧ()) {
        _db.ۥۣ۠("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters are keyed by DAO class. MyOotdDao_Impl supplies its own list.
    _typeConvertersMap.put(MyOotdDao.class, MyOotdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    // Empty: no auto-migration specs are declared.
    final HashSet<Class<Object>> _autoMigrationSpecsSet = new HashSet<Class<Object>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<u6e6u6e1u6e6.u6e5_2> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    // Empty: no auto migrations are registered for any version.
    final List<u6e6u6e1u6e6.u6e5_2> _autoMigrations = new ArrayList<u6e6u6e1u6e6.u6e5_2>();
    return _autoMigrations;
  }

  // Creates the DAO lazily, once, under double-checked locking.
  @Override
  public MyOotdDao getMyOotdDao() {
    // The volatile field lets this unsynchronized read see a fully constructed DAO.
    if (_myOotdDao != null) {
      return _myOotdDao;
    } else {
      synchronized(this) {
        if(_myOotdDao == null) {
          _myOotdDao = new MyOotdDao_Impl(this);
        }
        return _myOotdDao;
      }
    }
  }
}

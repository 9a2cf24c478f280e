/*
 * Builds and manages the SQLite database behind MyOotdDatabase, which holds one wide table,
 * my_featureFunctionBean. createOpenHelper passes a RoomOpenHelper delegate at schema version 3 to
 * the configured open-helper factory. The delegate creates, drops, opens and checks the table as
 * the file is opened or upgraded. On open it records the database and starts the invalidation
 * tracker that watches the same table. getMyOotdDao builds one shared DAO on first use, and
 * clearAllTables deletes every row off the main thread.
 */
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

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MyOotdDatabase_Impl extends MyOotdDatabase {
  // Volatile so the unlocked read in getMyOotdDao never sees a half-built DAO published by another
  // thread.
  public volatile MyOotdDao _myOotdDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 3 is compared with the file's stored version to decide whether migrations run. The
    // two hash strings passed after the delegate are checked against the hash in
    // room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Twenty-three columns, and only id auto-increments. The INTEGER columns marked NOT NULL
        // (category_id, type, is_new, is_hot, status, price, layout_type, generator_id) must keep
        // notNull true in onValidateSchema, or existing files fail validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `my_featureFunctionBean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `category_id` INTEGER NOT NULL, `name` TEXT, `image` TEXT, `thumbnail` TEXT, `type` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_hot` INTEGER NOT NULL, `status` INTEGER NOT NULL, `name_en` TEXT, `subList` TEXT, `price` INTEGER NOT NULL, `min_version` TEXT, `current_version` TEXT, `android_current_version` TEXT, `layout_type` INTEGER NOT NULL, `video` TEXT, `param` TEXT, `banner` TEXT, `model` TEXT, `generator_id` INTEGER NOT NULL, `workflow_id` TEXT, `workflow_data` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps exactly one row with id 42, so rebuilding the schema overwrites
        // the stored hash rather than adding a second row.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ee384b47b2e820e9ce85e7da47a9228d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Reached only when a migration falls back to rebuilding, and every row is lost. Each
        // registered callback is told after the drop.
        _db.execSQL("DROP TABLE IF EXISTS `my_featureFunctionBean`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs once, when the file is first created, after createAllTables has built the schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Set before the tracker starts and before the callbacks run, so both can query the newly
        // opened database.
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
        // Clears any FTS content-sync triggers so migrations can alter tables without them firing.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Capacity 23 matches the column count. In each Column, the boolean is NOT NULL and the
        // next integer is the primary-key position. For example, id is (true, 1), category_id is
        // (true, 0) and name is (false, 0).
        final HashMap<String, TableInfo.Column> _columnsMyFeatureFunctionBean = new HashMap<String, TableInfo.Column>(23);
        _columnsMyFeatureFunctionBean.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsMyFeatureFunctionBean.put("category_id", new TableInfo.Column("category_id", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("thumbnail", new TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("is_new", new TableInfo.Column("is_new", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("is_hot", new TableInfo.Column("is_hot", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("name_en", new TableInfo.Column("name_en", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("subList", new TableInfo.Column("subList", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("price", new TableInfo.Column("price", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("min_version", new TableInfo.Column("min_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("current_version", new TableInfo.Column("current_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("android_current_version", new TableInfo.Column("android_current_version", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("layout_type", new TableInfo.Column("layout_type", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("video", new TableInfo.Column("video", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("param", new TableInfo.Column("param", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("banner", new TableInfo.Column("banner", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("generator_id", new TableInfo.Column("generator_id", "INTEGER", true, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("workflow_id", new TableInfo.Column("workflow_id", "TEXT", false, 0, null, 1));
        _columnsMyFeatureFunctionBean.put("workflow_data", new TableInfo.Column("workflow_data", "TEXT", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFeatureFunctionBean = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFeatureFunctionBean = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFeatureFunctionBean = new TableInfo("my_featureFunctionBean", _columnsMyFeatureFunctionBean, _foreignKeysMyFeatureFunctionBean, _indicesMyFeatureFunctionBean);
        // HashMap order does not affect the comparison. A missing column, a type change or a
        // flipped NOT NULL makes equals false, and the message names the bean class and shows both
        // shapes.
        final TableInfo _existingMyFeatureFunctionBean = TableInfo.read(_db, "my_featureFunctionBean");
        if (!_infoMyFeatureFunctionBean.equals(_existingMyFeatureFunctionBean)) {
          return new RoomOpenHelper.ValidationResult(false, "my_featureFunctionBean(com.ellerix.main.dv.bean.FeatureFunctionBean).\n"
                  + " Expected:\n" + _infoMyFeatureFunctionBean + "\n"
                  + " Found:\n" + _existingMyFeatureFunctionBean);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ee384b47b2e820e9ce85e7da47a9228d", "ea1084ce0110eee6ea6e06f145e0b4e0");
    // Uses the caller's context and file name, and routes open, create and upgrade events to the
    // helper built above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, invalidation is reported only for my_featureFunctionBean.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "my_featureFunctionBean");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread before any work starts, because everything below blocks on I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes the rows but keeps the table and its stored hash, so the next open needs no
      // migration. Under AUTOINCREMENT, SQLite's sequence is not reset: if the largest id was 40,
      // the next insert gets 41.
      _db.execSQL("DELETE FROM `my_featureFunctionBean`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint and VACUUM run in finally, so they are tried even after a rolled-back
      // delete. VACUUM is skipped while an outer transaction is open, because SQLite rejects it
      // there.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lets the database confirm that every converter MyOotdDao needs was supplied.
    _typeConvertersMap.put(MyOotdDao.class, MyOotdDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Empty, because this schema declares no auto-migration specs.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No auto migrations are declared, so upgrades rely on migrations in the configuration or on
    // dropAllTables.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Creates the DAO lazily, once, under double-checked locking.
  @Override
  public MyOotdDao getMyOotdDao() {
    if (_myOotdDao != null) {
      return _myOotdDao;
    } else {
      // The second null check inside the lock stops two threads that both saw null from each
      // building a DAO.
      synchronized(this) {
        if(_myOotdDao == null) {
          _myOotdDao = new MyOotdDao_Impl(this);
        }
        return _myOotdDao;
      }
    }
  }
}

/*
 * Sets up a Room database with a single table, custom_bg_material, whose rows are keyed by an
 * integer id. createOpenHelper builds a RoomOpenHelper delegate that creates, drops, validates and
 * opens the schema at version 1. It then passes the delegate to the configured SQLite open-helper
 * factory. When the database opens, the live handle is stored in mDatabase and the invalidation
 * tracker starts watching the one table. The DAO is built lazily on first request and cached in a
 * volatile field that threads share, and clearAllTables empties the table and then compacts the
 * file.
 */
package com.ellerix.main.dv.db;

import com.ellerix.main.dv.dao.CustomBGMaterialDao;
import com.ellerix.main.dv.dao.CustomBGMaterialDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CustomBGMaterialDatabase_Impl extends CustomBGMaterialDatabase {
    /**
     * Null until getCustomBGMaterialDao first runs; it is volatile so that a DAO published under
     * the lock is seen fully built by threads that read it without locking.
     */
    public volatile CustomBGMaterialDao _customBGMaterialDao;

    @Override // androidx.room.RoomDatabase
    public androidx.sqlite.db.SupportSQLiteOpenHelper createOpenHelper(androidx.room.DatabaseConfiguration databaseConfiguration) {
        // The delegate argument is schema version 1. RoomOpenHelper compares the first string
        // after the delegate with the value stored in room_master_table to decide whether the file
        // matches this schema or needs migrating.
        androidx.room.RoomOpenHelper roomOpenHelper = new androidx.room.RoomOpenHelper(databaseConfiguration, new androidx.room.RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only id, sort and category are NOT NULL, and every TEXT column accepts null.
                // This column list must stay in step with the map in onValidateSchema, or
                // validation fails.
                db.execSQL("CREATE TABLE IF NOT EXISTS `custom_bg_material` (`id` INTEGER NOT NULL, `thumbnail` TEXT, `image` TEXT, `video` TEXT, `prompt` TEXT, `current_version` TEXT, `sort` INTEGER NOT NULL, `relation_ids` TEXT, `category` INTEGER NOT NULL, `ios_current_version` TEXT, `android_current_version` TEXT, `name_en` TEXT, `name` TEXT, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE rewrites the single fixed-id row whenever tables are
                // recreated, so the stored hash becomes the one handed to RoomOpenHelper below.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e484712cbd12bcdd966d5f41208acd9a')");
            }

            @Override
            public void dropAllTables(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Only the data table is dropped and room_master_table is left in place. Callbacks
                // hear of the destructive migration after the drop, so they see the emptied
                // schema.
                db.execSQL("DROP TABLE IF EXISTS `custom_bg_material`");
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = CustomBGMaterialDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = CustomBGMaterialDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // mDatabase is set first because the invalidation tracker and the open callbacks
                // both work against this open handle.
                CustomBGMaterialDatabase_Impl.this.mDatabase = db;
                CustomBGMaterialDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends androidx.room.RoomDatabase.Callback> callbacks = CustomBGMaterialDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (androidx.room.RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Clears any FTS sync triggers in the file before the migration steps run.
                androidx.room.util.DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(androidx.sqlite.db.SupportSQLiteDatabase db) {
            }

            @Override
            public androidx.room.RoomOpenHelper.ValidationResult onValidateSchema(androidx.sqlite.db.SupportSQLiteDatabase db) {
                // Column arguments are name, SQL type, not-null flag, primary-key position,
                // default value and a created-from marker. For example, id is INTEGER, not null
                // and position 1 in the key, while sort is not null but has position 0, meaning it
                // is not part of the key.
                HashMap hashMap = new HashMap(13);
                hashMap.put("id", new androidx.room.util.TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                hashMap.put("thumbnail", new androidx.room.util.TableInfo.Column("thumbnail", "TEXT", false, 0, null, 1));
                hashMap.put("image", new androidx.room.util.TableInfo.Column("image", "TEXT", false, 0, null, 1));
                hashMap.put("video", new androidx.room.util.TableInfo.Column("video", "TEXT", false, 0, null, 1));
                hashMap.put("prompt", new androidx.room.util.TableInfo.Column("prompt", "TEXT", false, 0, null, 1));
                hashMap.put("current_version", new androidx.room.util.TableInfo.Column("current_version", "TEXT", false, 0, null, 1));
                hashMap.put("sort", new androidx.room.util.TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
                hashMap.put("relation_ids", new androidx.room.util.TableInfo.Column("relation_ids", "TEXT", false, 0, null, 1));
                hashMap.put("category", new androidx.room.util.TableInfo.Column("category", "INTEGER", true, 0, null, 1));
                hashMap.put("ios_current_version", new androidx.room.util.TableInfo.Column("ios_current_version", "TEXT", false, 0, null, 1));
                hashMap.put("android_current_version", new androidx.room.util.TableInfo.Column("android_current_version", "TEXT", false, 0, null, 1));
                hashMap.put("name_en", new androidx.room.util.TableInfo.Column("name_en", "TEXT", false, 0, null, 1));
                hashMap.put("name", new androidx.room.util.TableInfo.Column("name", "TEXT", false, 0, null, 1));
                // The two empty sets say the expected table has no foreign keys and no indices, so
                // an extra index found in the file makes the comparison fail.
                androidx.room.util.TableInfo tableInfo = new androidx.room.util.TableInfo("custom_bg_material", hashMap, new HashSet(0), new HashSet(0));
                androidx.room.util.TableInfo tableInfoRead = androidx.room.util.TableInfo.read(db, "custom_bg_material");
                // Example: a file whose table lacks name_en reads back 12 columns, so equals is
                // false and the result carries both descriptions for the failure message.
                if (tableInfo.equals(tableInfoRead)) {
                    return new androidx.room.RoomOpenHelper.ValidationResult(true, null);
                }
                return new androidx.room.RoomOpenHelper.ValidationResult(false, "custom_bg_material(com.ellerix.main.dv.bean.CustomBgMaterial).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
            }
        }, "e484712cbd12bcdd966d5f41208acd9a", "76357cb3e979943216919eec6fb9948b");
        // The RoomOpenHelper becomes the SQLite open callback under the configured name, so
        // create, upgrade and open events pass through the delegate above.
        SupportSQLiteOpenHelper.Configuration.Builder builderCallback = SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context);
        builderCallback.name(databaseConfiguration.name).callback(roomOpenHelper);
        return databaseConfiguration.sqliteOpenHelperFactory.create(builderCallback.build());
    }

    @Override // androidx.room.RoomDatabase
    public androidx.room.InvalidationTracker createInvalidationTracker() {
        // No shadow-table or view mappings are needed; the tracker observes changes to
        // custom_bg_material only.
        return new androidx.room.InvalidationTracker(this, new HashMap(0), new HashMap(0), "custom_bg_material");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Throws when called on the main thread, because a full delete followed by VACUUM can
        // block for a long time.
        super.assertNotMainThread();
        androidx.sqlite.db.SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Running the delete inside a transaction makes the clear all-or-nothing. If execSQL
            // throws, setTransactionSuccessful is skipped and endTransaction rolls the delete
            // back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `custom_bg_material`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // This step runs even after a failed delete. A full WAL checkpoint copies logged pages
            // into the main file, and VACUUM, which SQLite rejects inside a transaction, runs only
            // when no outer transaction is still open.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // The map is keyed by DAO class so Room can check, when the database is built, that each
        // converter class this DAO needs was supplied.
        map.put(CustomBGMaterialDao.class, CustomBGMaterialDao_Impl.getRequiredConverters());
        return map;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends androidx.room.migration.AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty: the database declares no auto-migration specs, and getAutoMigrations below
        // returns an empty list as well.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<androidx.room.migration.Migration> getAutoMigrations(Map<Class<? extends androidx.room.migration.AutoMigrationSpec>, androidx.room.migration.AutoMigrationSpec> map) {
        return new ArrayList();
    }

    @Override // com.ellerix.main.dv.db.CustomBGMaterialDatabase
    public CustomBGMaterialDao getCustomBGMaterialDao() {
        CustomBGMaterialDao customBGMaterialDao;
        // Double-checked locking. The fast path skips the lock once the DAO exists, and the second
        // null check inside the lock stops two racing threads from each creating a DAO, so all
        // callers share one instance.
        if (this._customBGMaterialDao != null) {
            return this._customBGMaterialDao;
        }
        synchronized (this) {
            if (this._customBGMaterialDao == null) {
                this._customBGMaterialDao = new CustomBGMaterialDao_Impl(this);
            }
            customBGMaterialDao = this._customBGMaterialDao;
        }
        return customBGMaterialDao;
    }
}

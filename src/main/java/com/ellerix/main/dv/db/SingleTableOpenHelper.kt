package com.ellerix.main.dv.db

import androidx.room.DatabaseConfiguration
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

/**
 * The open helper of the one-table databases whose *_Impl the tree lacks (schema version 1):
 * creates the table on the first open and hands each opened database to [onOpen].
 */
internal fun singleTableOpenHelper(
    config: DatabaseConfiguration, table: String, createSql: String,
    onOpen: (SupportSQLiteDatabase) -> Unit
): SupportSQLiteOpenHelper {
    val delegate = object : RoomOpenHelper.Delegate(1) {
        override fun createAllTables(db: SupportSQLiteDatabase) {
            db.execSQL(createSql)
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '$table')")
        }

        override fun dropAllTables(db: SupportSQLiteDatabase) {
            db.execSQL("DROP TABLE IF EXISTS `$table`")
        }

        override fun onCreate(db: SupportSQLiteDatabase) {
        }

        override fun onOpen(db: SupportSQLiteDatabase) = onOpen(db)
    }
    val configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(RoomOpenHelper(config, delegate, table, table)).build()
    return config.sqliteOpenHelperFactory.create(configuration)
}

/** Empties [table] of [db] in one transaction. */
internal fun clearTable(db: RoomDatabase, table: String) {
    db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM `$table`") }
}

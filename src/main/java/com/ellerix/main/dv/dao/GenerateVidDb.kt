/*
 * A Room database holding only the GenerateInfo table, stored as dreamVid at schema version 1,
 * built once and then cached.
 */
package com.ellerix.main.dv.dao

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(entities = [GenerateInfo::class], version = 1, exportSchema = false)
abstract class GenerateVidDb : RoomDatabase(){
    abstract fun generateInfoDao(): GenerateInfoDao
    companion object {
        private var instance: GenerateVidDb? = null
        /**
         * Synchronizing stops two first calls from each building a database; every later call
         * returns the cached one.
         */
        @Synchronized
        fun getDatabase(context: Context): GenerateVidDb {
            instance?.let {
                return it
            }
            // Building from the application context keeps any passed-in Activity out of the static
            // cache.
            return Room.databaseBuilder(context.applicationContext, GenerateVidDb::class.java, "dreamVid")
                .build().apply {
                    instance = this
                }
        }
    }
}

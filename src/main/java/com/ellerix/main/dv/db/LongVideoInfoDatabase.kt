/*
 * Abstract Room database whose one declared accessor returns the LongVideoDao.
 */
package com.ellerix.main.dv.db

import androidx.room.RoomDatabase
import com.ellerix.main.dv.dao.LongVideoDao

abstract class LongVideoInfoDatabase : RoomDatabase() {
    abstract fun getLongVideoDao(): LongVideoDao
}

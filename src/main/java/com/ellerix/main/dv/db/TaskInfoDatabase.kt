/*
 * Abstract Room database whose one declared accessor returns the TaskInfoDao.
 */
package com.ellerix.main.dv.db

import androidx.room.RoomDatabase
import com.ellerix.main.dv.dao.TaskInfoDao

abstract class TaskInfoDatabase : RoomDatabase() {
    abstract fun getTaskInfoDao(): TaskInfoDao
}

/*
 * Abstract Room database whose one declared accessor returns the CustomBGMaterialDao.
 */
package com.ellerix.main.dv.db

import androidx.room.RoomDatabase
import com.ellerix.main.dv.dao.CustomBGMaterialDao

abstract class CustomBGMaterialDatabase : RoomDatabase() {
    abstract fun getCustomBGMaterialDao(): CustomBGMaterialDao
}

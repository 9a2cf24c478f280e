/*
 * Abstract Room database whose one declared accessor returns the CustomMaterialDao.
 */
package com.ellerix.main.dv.db

import androidx.room.RoomDatabase
import com.ellerix.main.dv.dao.CustomMaterialDao

abstract class CustomMaterialDatabase : RoomDatabase() {
    abstract fun getCustomMaterialDao(): CustomMaterialDao
}

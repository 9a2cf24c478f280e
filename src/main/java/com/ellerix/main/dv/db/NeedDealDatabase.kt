package com.ellerix.main.dv.db

import androidx.room.RoomDatabase
import com.ellerix.main.dv.dao.NeedDealDao

/** Room database of the finished videos that still wait for their clip or merge (NeedDealDao). */
abstract class NeedDealDatabase : RoomDatabase() {
    abstract fun getNeedDealDao(): NeedDealDao
}

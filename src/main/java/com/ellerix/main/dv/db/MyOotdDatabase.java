/*
 * Declares the Room database that hands out a MyOotdDao.
 */
package com.ellerix.main.dv.db;

import androidx.room.RoomDatabase;

import com.ellerix.main.dv.dao.MyOotdDao;

public abstract class MyOotdDatabase extends RoomDatabase {
    public abstract MyOotdDao getMyOotdDao();
}

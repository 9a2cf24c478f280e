/*
 * Declares the Room database that hands out a MyVideoDao.
 */
package com.ellerix.main.dv.db;

import androidx.room.RoomDatabase;

import com.ellerix.main.dv.dao.MyVideoDao;

public abstract class MyVideoDatabase extends RoomDatabase {
    public abstract MyVideoDao getMyVideoDao();
}

package com.ellerix.main.dv.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ellerix.main.dv.bean.LongVideoInfoBean

@Dao
interface LongVideoDao {
    /**
     * REPLACE overwrites a row with the same key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: LongVideoInfoBean): Unit

    /**
     * Only the first matching row is returned, or null when none matches; duplicates go unnoticed.
     */
    @Query("SELECT * from longVideoInfo where remoteTaskId = :remoteId limit 1")
    suspend fun queryByTaskId(remoteId: Long): LongVideoInfoBean?

    @Delete
    suspend fun delete(bean: LongVideoInfoBean): Unit

    @Update
    suspend fun update(bean: LongVideoInfoBean): Unit
}

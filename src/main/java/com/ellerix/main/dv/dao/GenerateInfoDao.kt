/*
 * Blocking Room calls for GenerateInfo rows; none are suspend, so callers must keep them off the
 * main thread, where Room refuses them by default.
 */
package com.ellerix.main.dv.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Dao
interface GenerateInfoDao {
    @Insert
    fun insert(info: GenerateInfo): Long
    @Update
    fun update(info: GenerateInfo)
    @Delete
    fun delete(info: GenerateInfo)
    @Query("SELECT * from video_material")
    fun queryAll(): MutableList<GenerateInfo>

    /**
     * Returns rows whose deal_status is still 0, the entity's default.
     */
    @Query("SELECT * from video_material WHERE deal_status == 0")
    fun queryLoadingList(): MutableList<GenerateInfo>

    @Query("UPDATE video_material SET id = :id WHERE autoId = :autoId")
    fun updateJobIdByAutoId(id: Long, autoId: Long)
}

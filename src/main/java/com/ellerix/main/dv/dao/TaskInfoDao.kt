/*
 * Suspend Room access to CreateTaskInfo rows in sp_keepAliveTask: insert, fetch rows not yet
 * reported or deleted, find or delete by taskId, and flag a row reported by id.
 */
package com.ellerix.main.dv.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.ellerix.main.dv.bean.CreateTaskInfo

@Dao
interface TaskInfoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: CreateTaskInfo): Long

    /**
     * A row drops out of this list once markReported sets its reported column to 1.
     */
    @Query("SELECT * FROM sp_keepAliveTask WHERE reported = 0 AND deleted = 0")
    suspend fun getPending():List<CreateTaskInfo>


    @Query("DELETE FROM sp_keepAliveTask WHERE taskId = :taskId")
    suspend fun deleteByTaskId(taskId: String)
    @Query("SELECT * FROM sp_keepAliveTask WHERE taskId = :taskId LIMIT 1")
    suspend fun findByTaskId(taskId: String): CreateTaskInfo?

    @Query("UPDATE sp_keepAliveTask SET reported = 1 WHERE id = :id")
    suspend fun markReported(id: Int)
}

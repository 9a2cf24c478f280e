/*
 * Suspend Room access to CustomBgMaterial rows in custom_bg_filter: insert, read all, delete,
 * update, and clear the table, all from a coroutine.
 */
package com.ellerix.main.dv.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ellerix.main.dv.bean.CustomBgMaterial

@Dao
interface CustomBGMaterialDao {

    /**
     * A row whose primary key already exists is overwritten, not rejected.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: CustomBgMaterial):Unit

    @Query("SELECT * from custom_bg_filter")
    suspend fun all(): List<CustomBgMaterial>

    @Delete
    suspend fun delete(bean: CustomBgMaterial): Unit

    @Update
    suspend fun update(bean: CustomBgMaterial): Unit

    @Query("DELETE FROM custom_bg_filter")
    suspend fun deleteAll()
}

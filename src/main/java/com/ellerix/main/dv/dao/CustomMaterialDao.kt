/*
 * Suspend Room access to CustomMaterial rows in custom_material_filter: insert, read all, delete,
 * update, and empty the table, all from a coroutine.
 */
package com.ellerix.main.dv.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.ellerix.main.dv.bean.CustomMaterial

@Dao
interface CustomMaterialDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(bean: CustomMaterial):Unit

    @Query("SELECT * from custom_material_filter")
    suspend fun all(): List<CustomMaterial>

    @Delete
    suspend fun delete(bean: CustomMaterial): Unit

    @Update
    suspend fun update(bean: CustomMaterial): Unit

    /**
     * Removes every row in one statement, with no need to pass each entity to delete.
     */
    @Query("DELETE FROM custom_material_filter")
    suspend fun deleteAll()
}

/*
 * Stores and queries generate tasks in sp_keepAliveTask with hand-written SQL, and every call
 * suspends while its block runs on the database's query executor. Rows go in through insert and
 * come back as CreateTaskInfo beans through readAll. getPending lists the rows whose reported and
 * deleted are both 0, and markReported removes a row from that list by setting reported to 1.
 */
package com.ellerix.main.dv.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import com.ellerix.main.dv.bean.CreateTaskInfo
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/** TaskInfoDao over the sp_keepAliveTask table of TaskInfoDatabase; runs on Room's query executor. */
class TaskInfoDao_Impl(private val db: RoomDatabase) : TaskInfoDao {

    private suspend fun <T> io(block: () -> T): T =
        withContext(db.queryExecutor.asCoroutineDispatcher()) { block() }

    override suspend fun insert(info: CreateTaskInfo): Long = io {
        // nullif(?, 0) turns an id of 0 into NULL, so AUTOINCREMENT gives the new row its id,
        // while a nonzero id replaces the row with that id. reported and deleted are not listed,
        // so each inserted or replaced row takes their default of 0.
        db.compileStatement(
            "INSERT OR REPLACE INTO `sp_keepAliveTask` (`id`,`taskId`,`user_type`,`functionValue`,`ratio`,`resolution`,`modelname`,`status`,`template_name`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"
        ).use { statement ->
            statement.bindLong(1, info.id.toLong())
            // These six strings go to placeholders 2 through 7, hence i + 2. status is placeholder
            // 8 and template_name is 9.
            listOf(info.task_id, info.user_type, info.functionValue, info.ratio, info.resolution, info.modelname)
                .forEachIndexed { i, value -> if (value == null) statement.bindNull(i + 2) else statement.bindString(i + 2, value) }
            statement.bindLong(8, info.status.toLong())
            if (info.template_name == null) statement.bindNull(9) else statement.bindString(9, info.template_name)
            // Returns the row id of the inserted row, or -1 if none was inserted.
            statement.executeInsert()
        }
    }

    override suspend fun getPending(): List<CreateTaskInfo> = io {
        db.query("SELECT * FROM sp_keepAliveTask WHERE reported = 0 AND deleted = 0", null).use { readAll(it) }
    }

    override suspend fun deleteByTaskId(taskId: String) {
        io { db.runInTransaction { db.openHelper.writableDatabase.execSQL("DELETE FROM sp_keepAliveTask WHERE taskId = ?", arrayOf(taskId)) } }
    }

    override suspend fun findByTaskId(taskId: String): CreateTaskInfo? = io {
        // Gives null when no row has that taskId, and the first row found when several do.
        db.query("SELECT * FROM sp_keepAliveTask WHERE taskId = ? LIMIT 1", arrayOf(taskId)).use { readAll(it).firstOrNull() }
    }

    override suspend fun markReported(id: Int) {
        // After this the row no longer matches getPending's reported = 0.
        io { db.runInTransaction { db.openHelper.writableDatabase.execSQL("UPDATE sp_keepAliveTask SET reported = 1 WHERE id = ?", arrayOf(id)) } }
    }

    private fun readAll(cursor: Cursor): List<CreateTaskInfo> {
        fun text(column: String) = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        val result = ArrayList<CreateTaskInfo>(cursor.count)
        while (cursor.moveToNext()) {
            result += CreateTaskInfo().apply {
                id = cursor.getInt(cursor.getColumnIndexOrThrow("id"))
                task_id = text("taskId")
                user_type = text("user_type")
                functionValue = text("functionValue")
                ratio = text("ratio")
                resolution = text("resolution")
                modelname = text("modelname")
                status = cursor.getInt(cursor.getColumnIndexOrThrow("status"))
                template_name = text("template_name")
            }
        }
        return result
    }
}

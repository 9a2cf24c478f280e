/*
 * Opens sp_keepAliveTask through singleTableOpenHelper and hands out one TaskInfoDao_Impl, which
 * is created on the first request.
 */
package com.ellerix.main.dv.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import com.ellerix.main.dv.dao.TaskInfoDao
import com.ellerix.main.dv.dao.TaskInfoDao_Impl

/** Room database over sp_keepAliveTask, the generate tasks whose result is still to be reported. */
class TaskInfoDatabase_Impl : TaskInfoDatabase() {
    private val dao by lazy { TaskInfoDao_Impl(this) }

    override fun getTaskInfoDao(): TaskInfoDao = dao

    /**
     * reported and deleted default to 0, and TaskInfoDao_Impl's insert leaves them out, so every
     * inserted task starts out pending for getPending. On each open, the block gives the database
     * to mDatabase and to the invalidation tracker.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) = singleTableOpenHelper(
        config, "sp_keepAliveTask",
        "CREATE TABLE IF NOT EXISTS `sp_keepAliveTask` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `taskId` TEXT, `user_type` TEXT, `functionValue` TEXT, `ratio` TEXT, `resolution` TEXT, `modelname` TEXT, `status` INTEGER NOT NULL, `template_name` TEXT, `reported` INTEGER NOT NULL DEFAULT 0, `deleted` INTEGER NOT NULL DEFAULT 0)"
    ) { mDatabase = it; internalInitInvalidationTracker(it) }

    override fun createInvalidationTracker() = InvalidationTracker(this, "sp_keepAliveTask")

    /**
     * Deletes every row in one transaction, pending tasks included.
     */
    override fun clearAllTables() = clearTable(this, "sp_keepAliveTask")
}

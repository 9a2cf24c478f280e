/*
 * Opens the my_video table through singleTableOpenHelper and hands out one MyVideoDao_Impl, which
 * is created on the first request.
 */
package com.ellerix.main.dv.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import com.ellerix.main.dv.dao.MyVideoDao
import com.ellerix.main.dv.dao.MyVideoDao_Impl

/** Room database over my_video, the videos the user added for face swap. */
class MyVideoDatabase_Impl : MyVideoDatabase() {
    private val dao by lazy { MyVideoDao_Impl(this) }

    override fun getMyVideoDao(): MyVideoDao = dao

    /**
     * On each open, the block hands the opened database to mDatabase and to the invalidation
     * tracker that watches my_video.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) = singleTableOpenHelper(
        config, "my_video",
        "CREATE TABLE IF NOT EXISTS `my_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `name` TEXT, `duration` TEXT, `size` INTEGER)"
    ) { mDatabase = it; internalInitInvalidationTracker(it) }

    override fun createInvalidationTracker() = InvalidationTracker(this, "my_video")

    override fun clearAllTables() = clearTable(this, "my_video")
}

/*
 * Opens need_deal_bean through singleTableOpenHelper and hands out one NeedDealDao_Impl, created
 * lazily on the first request. clearAllTables deletes every row in one transaction.
 */
package com.ellerix.main.dv.db

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import com.ellerix.main.dv.dao.NeedDealDao
import com.ellerix.main.dv.dao.NeedDealDao_Impl

class NeedDealDatabase_Impl : NeedDealDatabase() {
    private val dao by lazy { NeedDealDao_Impl(this) }

    override fun getNeedDealDao(): NeedDealDao = dao

    /**
     * mergeCount is NOT NULL, so every inserted row needs a value for it. The onOpen block gives
     * the opened database to mDatabase and to the invalidation tracker.
     */
    override fun createOpenHelper(config: DatabaseConfiguration) = singleTableOpenHelper(
        config, "need_deal_bean",
        "CREATE TABLE IF NOT EXISTS `need_deal_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `generate_video_id` TEXT, `cropped_path` TEXT, `mergeCount` INTEGER NOT NULL)"
    ) { mDatabase = it; internalInitInvalidationTracker(it) }

    override fun createInvalidationTracker() = InvalidationTracker(this, "need_deal_bean")

    override fun clearAllTables() = clearTable(this, "need_deal_bean")
}

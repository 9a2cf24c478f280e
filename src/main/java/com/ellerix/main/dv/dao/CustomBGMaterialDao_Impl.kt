/*
 * Reads and writes custom background materials with hand-written SQL, and each call suspends while
 * its block runs on the database's query executor. Every write goes through write, which compiles
 * one statement inside a transaction. insert and update fill the thirteen columns through bindAll
 * in the order of columns, and readAll turns the queried rows back into beans by column name.
 * relation_ids is stored in the form StringListConverter gives and turned back into a list when
 * read.
 */
package com.ellerix.main.dv.dao

import android.database.Cursor
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import app.util3.StringListConverter
import com.ellerix.main.dv.bean.CustomBgMaterial
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * CustomBGMaterialDao over the custom_bg_material table that CustomBGMaterialDatabase_Impl
 * creates (the same columns as custom_material, less image_webp); runs on Room's query executor.
 */
class CustomBGMaterialDao_Impl(private val db: RoomDatabase) : CustomBGMaterialDao {
    private val converter = StringListConverter()

    /**
     * This order fixes the placeholder positions: bindAll binds the bean's fields to 1 through 13
     * in the same order, and update builds its SET clause from it.
     */
    private val columns = "`id`,`thumbnail`,`image`,`video`,`prompt`,`current_version`,`sort`,`relation_ids`,`category`,`ios_current_version`,`android_current_version`,`name_en`,`name`"

    private suspend fun <T> io(block: () -> T): T =
        withContext(db.queryExecutor.asCoroutineDispatcher()) { block() }

    private fun write(sql: String, bind: (SupportSQLiteStatement) -> Unit) {
        db.runInTransaction {
            // use closes the statement even when binding or executing throws, and a throw ends the
            // transaction without committing it.
            db.compileStatement(sql).use { bind(it); it.executeUpdateDelete() }
        }
    }

    private fun bindAll(statement: SupportSQLiteStatement, bean: CustomBgMaterial) {
        val values = listOf(
            bean.id, bean.thumbnail, bean.image, bean.video, bean.prompt, bean.current_version, bean.sort,
            converter.fromList(bean.relation_ids), bean.category, bean.ios_current_version,
            bean.android_current_version, bean.name_en, bean.name
        )
        // Placeholders are 1-based, hence i + 1. An Int binds as an integer, null as SQL NULL, and
        // any other value as its toString text.
        values.forEachIndexed { i, value ->
            when (value) {
                null -> statement.bindNull(i + 1)
                is Int -> statement.bindLong(i + 1, value.toLong())
                else -> statement.bindString(i + 1, value.toString())
            }
        }
    }

    override suspend fun insert(bean: CustomBgMaterial) = io {
        // With OR REPLACE, a bean whose id is already stored overwrites that row instead of
        // failing.
        write("INSERT OR REPLACE INTO `custom_bg_material` ($columns) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)") { bindAll(it, bean) }
    }

    override suspend fun all(): List<CustomBgMaterial> = io {
        db.query("SELECT * FROM custom_bg_material ORDER BY sort ASC", null).use { readAll(it) }
    }

    override suspend fun delete(bean: CustomBgMaterial) = io {
        write("DELETE FROM `custom_bg_material` WHERE `id` = ?") { it.bindLong(1, bean.id.toLong()) }
    }

    override suspend fun update(bean: CustomBgMaterial) = io {
        // Gives "`id` = ?,`thumbnail` = ?,...,`name` = ?", thirteen placeholders, so the WHERE id
        // becomes the fourteenth.
        val set = columns.split(",").joinToString(",") { "$it = ?" }
        write("UPDATE OR ABORT `custom_bg_material` SET $set WHERE `id` = ?") {
            bindAll(it, bean)
            // bindAll has filled 1 through 13, including id inside SET. Binding the same id at 14
            // for WHERE leaves the row's id as it was.
            it.bindLong(14, bean.id.toLong())
        }
    }

    override suspend fun deleteAll() = io {
        write("DELETE FROM custom_bg_material") {}
    }

    private fun readAll(cursor: Cursor): List<CustomBgMaterial> {
        // getColumnIndexOrThrow turns a missing column into an exception instead of an index of
        // -1. text maps a NULL column to null.
        fun text(column: String) = cursor.getColumnIndexOrThrow(column).let { if (cursor.isNull(it)) null else cursor.getString(it) }
        fun int(column: String) = cursor.getInt(cursor.getColumnIndexOrThrow(column))
        val result = ArrayList<CustomBgMaterial>(cursor.count)
        while (cursor.moveToNext()) {
            result += CustomBgMaterial().apply {
                id = int("id")
                thumbnail = text("thumbnail")
                image = text("image")
                video = text("video")
                prompt = text("prompt")
                current_version = text("current_version")
                sort = int("sort")
                relation_ids = converter.toList(text("relation_ids"))
                category = int("category")
                ios_current_version = text("ios_current_version")
                android_current_version = text("android_current_version")
                name_en = text("name_en")
                name = text("name")
            }
        }
        return result
    }

    companion object {
        /** The DAO converts its lists itself, so it names no converter classes to Room. */
        @JvmStatic
        fun getRequiredConverters(): List<Class<*>> = emptyList()
    }
}

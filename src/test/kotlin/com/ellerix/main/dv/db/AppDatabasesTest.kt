/*
 * Builds the task-info Room database in memory and runs its DAO through several steps: insert,
 * lookup by task id, the pending list, marking one task reported, and deleting by task id. All of
 * this runs inside runBlocking, so the DAO calls are made from a coroutine.
 */
package com.ellerix.main.dv.db

import android.app.Application
import androidx.room.Room
import org.robolectric.RuntimeEnvironment
import com.ellerix.main.dv.bean.CreateTaskInfo
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The Room databases that AppDatabaseHolder opens, on in-memory databases: insert, query, delete as their DAOs declare. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabasesTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun taskInfoKeepsATaskUntilItIsReportedOrDeleted() = runBlocking {
        val db = Room.inMemoryDatabaseBuilder(context, TaskInfoDatabase::class.java).build()
        val dao = db.getTaskInfoDao()
        val rowId = dao.insert(CreateTaskInfo().apply { task_id = "t1"; template_name = "hug"; status = 2 })
        dao.insert(CreateTaskInfo().apply { task_id = "t2" })

        val found = dao.findByTaskId("t1")!!
        // insert returns the new row id, and it must equal the id stored in the row found by task
        // id.
        assertEquals(rowId.toInt(), found.id)
        assertEquals("hug", found.template_name)
        assertEquals(2, found.status)
        // Both tasks are pending at first, in insertion order, including the one inserted with
        // only a task id.
        assertEquals(listOf("t1", "t2"), dao.getPending().map { it.task_id })

        dao.markReported(found.id)
        // Marking by row id drops t1 from the pending list, yet findByTaskId still finds it below.
        assertEquals(listOf("t2"), dao.getPending().map { it.task_id })

        dao.deleteByTaskId("t2")
        assertNull(dao.findByTaskId("t2"))
        assertEquals("t1", dao.findByTaskId("t1")?.task_id)
        db.close()
    }
}

/*
 * Stores one feature in an in-memory MyOotdDatabase, with a banner list and a nested sub-feature,
 * and reads it back. It checks that the lists come back intact and that fields never set stay
 * null.
 */
package com.ellerix.main.dv.db

import android.app.Application
import androidx.room.Room
import com.ellerix.main.dv.bean.FeatureFunctionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The features that the create tab stores and the search screen reads back (MyOotdDatabase, through its generated DAO). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureDatabaseTest {
    @Test
    fun aFeatureKeepsItsListsAndItsMissingOnesStayMissing() {
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), MyOotdDatabase::class.java)
            .allowMainThreadQueries().build()
        val dao = db.getMyOotdDao()
        dao.insert(FeatureFunctionBean().apply {
            id = 7; name = "Hug"; banner = listOf("b1.webp", "b2.webp")
            subList = listOf(FeatureFunctionBean().apply { id = 8; name = "Kiss" })
        })

        val stored = dao.getAll().single()
        assertEquals("Hug", stored.name)
        assertEquals(listOf("b1.webp", "b2.webp"), stored.banner)
        assertEquals("Kiss", stored.subList.single().name)
        // param and workflow_data were never assigned, so they must come back null rather than as
        // an empty default.
        assertNull(stored.param)
        assertNull(stored.workflow_data)
        db.close()
    }
}

package com.ellerix.main

import android.view.View
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.activity.SplashActivity
import com.ellerix.main.dv.fragment.CreateFragment
import com.ellerix.main.dv.fragment.HomeFragment
import com.ellerix.main.dv.fragment.LibraryFragment
import com.ellerix.main.dv.fragment.PhotoAIFragment
import com.ellerix.main.dv.fragment.closeMains
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn -B -o test -Dtest=StartApp` starts the app as Android does,
 * with the server stand-in on loopback, goes from the splash to the main screen and through its
 * four tabs, and leaves what each screen shows in target/screens (PNG and view tree).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @After
    fun close() = closeMains()

    @Test
    fun start() {
        val splash = AppRun.launch()
        assertTrue(splash is SplashActivity)
        AppRun.dump(splash, "1-splash")
        AppRun.settle(3500)
        val main = AppRun.next(splash, DvMainActivity::class.java)
        AppRun.settle(3000)
        AppRun.dump(main, "2-main-create")
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment::class.java.name) as CreateFragment
        // The create tab lists the feature categories the stand-in serves.
        assertTrue(create.mBinding.rvFun.adapter!!.itemCount > 0)
        val tabs = main.findViewById<BottomNavigationView>(R.id.dvMainBnv)
        // The top bar stands at the top, the bottom navigation at the bottom, the page between them.
        val top = main.findViewById<View>(R.id.layTop)
        val page = main.findViewById<View>(R.id.pageContainer)
        assertEquals(listOf(0, top.bottom, tabs.top, (tabs.parent as View).height), listOf(top.top, page.top, page.bottom, tabs.bottom))
        listOf(
            Triple(R.id.dv_navi_home, HomeFragment::class.java, "3-main-home"),
            Triple(R.id.dv_navi_create_photo, PhotoAIFragment::class.java, "4-main-photo"),
            Triple(R.id.dv_navi_library, LibraryFragment::class.java, "5-main-library")
        ).forEach { (tab, fragment, name) ->
            tabs.selectedItemId = tab
            AppRun.settle(2000)
            AppRun.dump(main, name)
            assertEquals(fragment, main.supportFragmentManager.primaryNavigationFragment!!.javaClass)
        }
    }
}

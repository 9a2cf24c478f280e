package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import com.ellerix.main.AppRun
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    /** A1: a link with ?page=hug passes the page to the main screen, whose create tab opens the hug card's screen. */
    @Test
    fun deepLinkOpensItsPage() {
        AppRun.server
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.ellerix.ultrarepairandroid://open?page=hug"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = AppRun.start(link)
        val main = AppRun.next(splash) as DvMainActivity
        assertEquals("hug", main.intent.getStringExtra("page"))
        AppRun.settle(3000)
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(CreateHugVideoActivity::class.java.name), opened.filter { it.contains("Create") })
    }
}

/*
 * Starts the splash screen with two kinds of launch intent and checks where each leads. A view
 * intent whose URI carries a page query reaches the main screen with that page as an extra, and
 * then the hug creation screen. An intent with type and id extras opens the player on a job just
 * created through the API. closeMains runs after each test.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.AppRun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @After
    fun close() = closeMains()

    /** Deep link: a link with ?page=hug passes the page to the main screen, whose create tab opens the hug card's screen. */
    @Test
    fun deepLinkOpensItsPage() {
        AppRun.server
        // The page value travels from the URI's query into the main screen intent's "page" extra,
        // as the assertion below checks.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("com.ellerix.ultrarepairandroid://open?page=hug"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        val splash = AppRun.start(link)
        val main = AppRun.next(splash, DvMainActivity::class.java)
        assertEquals("hug", main.intent.getStringExtra("page"))
        // Settling gives the main screen time to act on the page extra before its started
        // activities are read.
        AppRun.settle(3000)
        // Drains every activity the main screen started. Only those whose class name contains
        // "Create" are compared, so exactly one hug screen, and no other create screen, may have
        // been started.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.map { it.component!!.className }.toList()
        assertEquals(listOf(CreateHugVideoActivity::class.java.name), opened.filter { it.contains("Create") })
    }

    /** Push: a tapped job-done push (type=library and the job's id) fetches the job and opens it in the player. */
    @Test
    fun pushTapOpensItsJob() {
        AppRun.server
        signedIn("push@example.com")
        val api = Api.with(DreamVidApi::class.java)
        // The job is created first so that the push carries an id the server knows and can fetch.
        val id = runBlocking { api.generateKeLingOfficial("a fox", "", 801, 5) }.data!!.id.toString()
        val push = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java).putExtra("type", "library").putExtra("id", id)
        val splash = AppRun.start(push)
        val opened = waitFor { shadowOf(splash).nextStartedActivity }
        assertEquals(PlayActivity::class.java.name, opened.component!!.className)
        assertEquals(id, opened.getParcelableExtra<Jobs.JobInfo>("info")!!.id)
    }
}

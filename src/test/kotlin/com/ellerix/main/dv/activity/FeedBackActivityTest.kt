/*
 * Drives the feedback flow through real screens against a local server started for each test
 * instance. The Me screen's feedback row starts an intent, and that intent builds the feedback
 * screen. Each submit is then judged by the latest toast and by the notices the server has
 * recorded. The teardown stops the server and clears the host property.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import app.net.HostOverride
import com.ellerix.main.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import stub.LocalServer

/** Feedback: the settings screen opens it; a blank message gets the app's own message, a real one reaches the support centre. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    /**
     * The server is up before any screen is built, and each test gets its own list of notices.
     */
    private val server = LocalServer().start().useAsAppHost()

    /**
     * Clearing the property after stopping means no later test runs with this stopped server's
     * host still set.
     */
    @After
    fun stop() { server.stop(); System.clearProperty(HostOverride.PROPERTY) }

    @Test
    fun aBlankMessageIsRefusedAndAMessageReachesTheSupportCentre() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        mine.mBinding.lyFeedback.performClick()
        val opened: Intent = shadowOf(mine).nextStartedActivity
        val screen = Robolectric.buildActivity(FeedBackActivity::class.java, opened).setup().get()
        screen.mBinding.etEmail.setText("ann@example.com")
        screen.mBinding.etContent.setText("   ")
        screen.mBinding.btnSubmit.performClick()
        assertEquals(screen.getString(R.string.input_empty), ShadowToast.getTextOfLatestToast())
        // Content of spaces only counts as empty: the app's own toast shows, and no notice reaches
        // the server.
        assertEquals(0, server.notices.size)

        screen.mBinding.etContent.setText("The video stops at 3 s")
        screen.mBinding.btnSubmit.performClick()
        // The notice arrives asynchronously, so the test polls every 50 ms for up to 10 s. It then
        // waits 200 ms more and drains the main looper, so the success toast is shown before it is
        // read.
        val until = System.currentTimeMillis() + 10_000
        while (server.notices.isEmpty() && System.currentTimeMillis() < until) Thread.sleep(50)
        Thread.sleep(200); ShadowLooper.idleMainLooper()
        // single() also proves exactly one notice was sent, so the blank attempt added none.
        assertEquals("ann@example.com", server.notices.single().getString("customer_email"))
        assertEquals(screen.getString(R.string.submit_success), ShadowToast.getTextOfLatestToast())
    }
}

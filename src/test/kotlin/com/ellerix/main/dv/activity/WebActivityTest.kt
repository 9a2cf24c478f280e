/*
 * Checks that the Me screen's privacy, terms and contact rows each start a web screen loading its
 * page with an English language query. It then hands that web screen's client a mailto request and
 * expects it handled by a view intent outside the app.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Web pages: the Me screen's privacy, terms and contact rows open their pages in the app's language; a link that is no web page goes to the system. */
@RunWith(RobolectricTestRunner::class)
class WebActivityTest {
    @Test
    fun theRowsOpenTheirPagesAndOtherLinksLeaveTheApp() {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        val pages = listOf(mine.mBinding.lyPrivacy to "privacy", mine.mBinding.lyTerms to "terms", mine.mBinding.lyContact to "support")
        // Each click's intent is read from the Me screen's shadow and used to build the web
        // screen, since nothing is really started.
        for ((row, page) in pages) {
            row.performClick()
            val web = Robolectric.buildActivity(WebActivity::class.java, shadowOf(mine).nextStartedActivity).setup().get()
            assertEquals("https://www.vendor.example/$page/?lang=en", shadowOf(web.mBinding.webView).lastLoadedUrl)
        }

        val web = Robolectric.buildActivity(WebActivity::class.java, Intent().putExtra("url", "https://www.vendor.example/support/")).setup().get()
        // The client's override takes a WebResourceRequest, so one is built by hand, reporting a
        // main-frame GET with a gesture, as a tapped link would.
        val mail = object : WebResourceRequest {
            override fun getUrl() = Uri.parse("mailto:help@vendor.example")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // True means the web view does not load the mailto link itself.
        assertTrue(shadowOf(web.mBinding.webView).webViewClient.shouldOverrideUrlLoading(web.mBinding.webView, mail))
        val sent = shadowOf(web).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, sent.action)
        assertEquals("mailto:help@vendor.example", sent.dataString)
    }
}

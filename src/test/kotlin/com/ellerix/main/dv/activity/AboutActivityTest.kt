/*
 * Starts a LocalServer on loopback whose content data names a chosen newest app version, opens the
 * Me screen, clicks one of its rows and builds the activity that click started. serve must run
 * before open, because useAsAppHost is what points the app's requests at this server. After each
 * test, stop shuts the server and clears the HostOverride system property, so the next test class
 * does not reach a stopped host.
 */
package com.ellerix.main.dv.activity

import android.view.View
import app.net.HostOverride
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.LocalServer

/** About and update check, opened from the Me screen: a newer version on the server is offered with its notes, the installed one is up to date. */
@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    private var server: LocalServer? = null

    @After
    fun stop() { server?.stop(); System.clearProperty(HostOverride.PROPERTY) }

    /** The stand-in, serving [version] as the newest app version. */
    private fun serve(version: String) {
        val data = File.createTempFile("content", ".json").apply { deleteOnExit() }
        // Only the exact text "ver": "4.3.2" is replaced, so serve("4.4.0") yields "ver": "4.4.0";
        // if the file's spacing or value differs, nothing is replaced.
        data.writeText(File("stubs/server/content.json").readText().replace("\"ver\": \"4.3.2\"", "\"ver\": \"$version\""))
        // Kept in server so that stop can shut it down after the test.
        server = LocalServer(dataFile = data).start().useAsAppHost()
    }

    /**
     * The started class is loaded by its name and built with the intent the click produced, so the
     * screen gets whatever extras the app put in it.
     */
    private fun open(row: (MineActivity) -> View): android.app.Activity {
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        row(mine).performClick()
        val intent = shadowOf(mine).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<android.app.Activity>, intent).setup().get()
    }

    @Test
    fun aNewerVersionIsOfferedWithItsNotes() {
        serve("4.4.0")
        val about = open { it.mBinding.lyAbout } as AboutActivity
        about.mBinding.btnCheckUpdate.performClick()
        // waitFor returns the button only once it is visible, which happens after the check's
        // reply arrives.
        waitFor { about.mBinding.btnUpdate.takeIf { it.visibility == View.VISIBLE } }
        assertEquals("Fixes and improvements.", about.mBinding.tvNews.text.toString())
        about.mBinding.btnUpdate.performClick()
        assertEquals("market://details?id=${about.packageName}", shadowOf(about).nextStartedActivity.dataString)

        // A second Me screen is built; the server still serves 4.4.0.
        val update = open { it.mBinding.lyUpdate } as UpdateActivity
        // ifEmpty turns empty text into null, so waitFor keeps polling until the notes have
        // loaded.
        assertEquals("Fixes and improvements.", waitFor { update.mBinding.tvNews.text.toString().ifEmpty { null } })
    }

    @Test
    fun theInstalledVersionIsUpToDate() {
        serve("4.3.2")
        val about = open { it.mBinding.lyAbout } as AboutActivity
        about.mBinding.btnCheckUpdate.performClick()
        // Only this exact toast ends the wait, so an earlier toast cannot satisfy it.
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == about.getString(R.string.upToDate) } }
        assertEquals(View.GONE, about.mBinding.btnUpdate.visibility)
    }
}

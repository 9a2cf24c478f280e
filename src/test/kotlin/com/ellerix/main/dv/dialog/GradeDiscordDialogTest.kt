/*
 * Shows the rating dialog and the Discord dialog over a plain activity. A rating lowered from its
 * default of 4 to 1 and submitted is thanked by a toast and starts nothing. The join button starts
 * a view intent for a Discord invite link and closes its dialog.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.app.Application
import android.content.Intent
import com.ellerix.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** Rate the app and Discord: the two dialogs the main screen offers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GradeDiscordDialogTest {
    /**
     * One activity is built for each test, since JUnit creates a new instance of the class for
     * every test.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun aLowRatingIsThankedWithoutAStoreReview() {
        val dialog = GradeDialog(activity)
        dialog.show()
        assertEquals(4, dialog.grade)
        dialog.vb.ivGrade2.performClick()
        // The tap lowers the grade to 1, below the default checked above.
        assertEquals(1, dialog.grade)
        dialog.vb.tvSubmit.performClick()
        assertEquals(activity.getString(R.string.gradeThanks), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun joiningOpensTheDiscordInviteAndCloses() {
        val dialog = DiscordDialog(activity)
        dialog.show()
        dialog.vb.tvJoin.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString!!.startsWith("https://discord.gg/"))
        assertFalse(dialog.isShowing)
    }
}

/*
 * Drives UpdateDialog on a Robolectric activity. showInfo fills in the version, prefixed with V,
 * and the notes. Update starts a market details intent for this app's package, aimed at the Play
 * Store package, and leaves the dialog open. Later calls the callback once and closes the dialog.
 */
package app.ui

import android.app.Activity
import android.app.Application
import com.ellerix.main.model.VersionBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Update check: the dialog shows the newer version and sends the user to the store page, or lets them go on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateDialogTest {
    @Test
    fun updateOpensTheStorePageAndLaterClosesTheDialog() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var later = 0
        val dialog = UpdateDialog(activity) { later++ }
        dialog.show()
        dialog.showInfo(VersionBean().apply { ver = "9.1.0"; info = "Faster photos" })
        assertEquals("V9.1.0", dialog.vb.tvVersion.text.toString())
        assertEquals("Faster photos", dialog.vb.tvWhatNews.text.toString())

        dialog.vb.btAgree.performClick()
        // The started intent is taken from the queue of started activities that Robolectric keeps
        // on the application's shadow.
        val store = shadowOf(activity.application).nextStartedActivity
        assertEquals("market://details?id=${activity.packageName}", store.dataString)
        assertEquals("com.android.vending", store.`package`)
        assertTrue(dialog.isShowing)

        dialog.vb.btDisagree.performClick()
        // later counts the callback's calls, so 1 shows that Later fired it exactly once.
        assertEquals(1, later)
        assertFalse(dialog.isShowing)
    }
}

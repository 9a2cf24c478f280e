/*
 * Shows the report dialog and sends typed text. The text must reach the callback exactly as typed,
 * spaces kept, followed by a thanks toast and the dialog closing. Shown again, the same dialog
 * starts with empty input.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.app.Application
import com.ellerix.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The photo result's report: the text typed is handed on, thanked and cleared for the next report. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class R18ReportDialogTest {
    @Test
    fun aReportHandsOnItsTextAndTheReopenedDialogStartsEmpty() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val reports = mutableListOf<String>()
        val dialog = R18ReportDialog(activity) { reports += it }
        dialog.show()
        dialog.vb.etInput.setText(" nudity ")
        dialog.vb.btnStart.performClick()
        // The text is passed on untrimmed.
        assertEquals(listOf(" nudity "), reports)
        assertEquals(activity.getString(R.string.toastReportSubmitted), ShadowToast.getTextOfLatestToast())
        assertFalse(dialog.isShowing)

        // Reusing the same dialog object checks that the input is cleared on reopening, not only
        // in a newly built dialog.
        dialog.show()
        assertEquals("", dialog.vb.etInput.text.toString())
        // An empty report is still sent and thanked.
        dialog.vb.btnStart.performClick()
        assertEquals(listOf(" nudity ", ""), reports)
    }
}

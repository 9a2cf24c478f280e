/*
 * Shows BackDialog on a Robolectric activity and checks that Back leaves it open, while Cancel and
 * Confirm each close it and call cancel and then confirm on the listener.
 */
package app.ui

import android.app.Activity
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Feedback: leaving with text typed asks first; only the dialog's buttons answer, Back doesn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackDialogTest {
    @Test
    fun onlyTheButtonsCloseItEachTellingItsAnswer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val answers = mutableListOf<String>()
        val dialog = BackDialog(activity, object : BackDialog.ConfirmCancelListener {
            override fun confirm() { answers += "leave" }
            override fun cancel() { answers += "stay" }
        })
        dialog.show()
        // Back is pressed on the dialog itself; it stays showing, and no answer is recorded, as
        // the final list shows.
        dialog.onBackPressed()
        assertTrue(dialog.isShowing)

        dialog.vb.btnCancel.performClick()
        assertFalse(dialog.isShowing)
        // Cancel closed the dialog, so the same instance is shown again before Confirm is clicked.
        dialog.show()
        dialog.vb.btnConfirm.performClick()
        assertEquals(listOf("stay", "leave"), answers)
        assertFalse(dialog.isShowing)
    }
}

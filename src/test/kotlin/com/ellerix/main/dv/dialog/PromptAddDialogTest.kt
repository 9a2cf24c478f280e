/*
 * Opens the saved-prompt dialog with padded prompt text. A blank title leaves save disabled, and a
 * tap on it only shows the empty-prompt toast while the dialog stays open. A filled title enables
 * save, which hands back title and prompt trimmed of spaces and closes the dialog.
 */
package com.ellerix.main.dv.dialog

import android.app.Activity
import android.app.Application
import com.ellerix.main.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.google.firebase.FirebaseApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The saved-prompt dialog of the image to video screen: a prompt is saved only with a title and a text. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromptAddDialogTest {
    @Test
    fun aBlankTitleIsRefusedAndAFilledPromptIsSavedTrimmed() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication()) // as App.onCreate does
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val saved = mutableListOf<Pair<String, String>>()
        val dialog = PromptAddDialog(host) { title, prompt -> saved += title to prompt }
        dialog.clearAndShow("  A cat runs on the beach ")
        val vb = dialog.vb

        vb.etTitle.setText("   ")
        assertFalse(vb.tvSave.isEnabled)
        // performClick runs the click listener even on a disabled view, so the refusal shows up as
        // the dialog's own toast.
        vb.tvSave.performClick()
        assertEquals(host.getString(R.string.tipsEmptyPrompt), ShadowToast.getTextOfLatestToast())
        assertTrue(saved.isEmpty())
        assertTrue(dialog.isShowing)

        vb.etTitle.setText(" Beach ")
        assertTrue(vb.tvSave.isEnabled)
        vb.tvSave.performClick()
        // Both the typed title and the prompt passed to clearAndShow arrive trimmed.
        assertEquals(listOf("Beach" to "A cat runs on the beach"), saved)
        assertFalse(dialog.isShowing)
    }
}

package com.ellerix.main.dv.activity

import android.net.ConnectivityManager
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.openMain
import com.ellerix.main.model.UserManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The dialogs every screen shares: the AI-content agreement before an upload, the network error. */
@RunWith(RobolectricTestRunner::class)
class BasicActivityDialogsTest {
    @After
    fun close() = closeMains()

    @Test
    fun anUploadWaitsForTheTickedAgreementOnceOnly() {
        AppRun.server
        val screen = openMain().get()
        var uploads = 0
        screen.clickUploadResources("image") { uploads++ }
        val agreement = ShadowDialog.getLatestDialog() as com.ellerix.main.dv.dialog.ContentDescriptionDialog
        assertTrue(agreement.isShowing)
        agreement.vb.tvOk.performClick()
        assertEquals(screen.getString(R.string.pleaseAgreeTip), ShadowToast.getTextOfLatestToast())
        assertTrue(agreement.isShowing)
        assertEquals(0, uploads)

        agreement.vb.tvDescription.performClick()
        agreement.vb.tvOk.performClick()
        // The bottom sheet closes at the end of its slide-out.
        AppRun.settle(500)
        assertFalse(agreement.isShowing)
        assertEquals(1, uploads)
        // Agreed once, the next upload goes on at once.
        screen.clickUploadResources("image") { uploads++ }
        assertEquals(2, uploads)
        assertFalse(agreement.isShowing)
        // The agreement is kept for the app's whole run; the screens of the tests after this one ask for it again.
        UserManager.setNeedFunctionConfirm("image", true)
    }

    @Test
    fun withoutANetworkTheMainScreenShowsTheErrorThatReloadCloses() {
        AppRun.server
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val screen = openMain().get()
        assertTrue(screen.dialogNet.isShowing)
        screen.dialogNet.vb.tvReload.performClick()
        assertFalse(screen.dialogNet.isShowing)
    }
}

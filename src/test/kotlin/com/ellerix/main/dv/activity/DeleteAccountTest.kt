/*
 * Deletes an account from the profile screen. It signs in, opens UserInfoActivity and steps
 * through the tip dialog, the confirm dialog and the success dialog. Then it checks that the login
 * screen opens in sign-in mode and that signing in with the deleted account fails with code 414.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.view.View
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.main.dv.dialog.DeleteConfirmDialog
import com.ellerix.main.dv.dialog.DeleteSuccessDialog
import com.ellerix.main.dv.dialog.DeleteTipDialog
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Deleting the account from the profile screen: the warning, the e-mailed code, then sign-in. */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest {
    companion object {
        /**
         * As a class rule, one ServerRule serves every test in the class, and its server's mails
         * list is read below.
         */
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun theMailedCodeDeletesTheAccountAndLeadsToSignIn() {
        signedIn("ida@example.com", trialCoins = false)
        val page = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java)).setup().get()
        page.mBinding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as DeleteTipDialog).vb.tvNext.performClick()
        val confirm = ShadowDialog.getLatestDialog() as DeleteConfirmDialog

        // A code typed before any was sent is refused with the dialog's own tip.
        confirm.vb.etCode.setText("123456")
        confirm.vb.tvConfirm.performClick()
        // A code typed before any was sent must be refused in the dialog through tvTip.
        waitFor { confirm.vb.tvTip.visibility == View.VISIBLE }

        confirm.vb.btSend.performClick()
        // Each mail is a string, and the one holding "type=6" carries the delete code. The wait
        // lasts until it has been sent.
        waitFor { stand.server.mails.any { "type=6" in it } }
        // The code is the text after "code=" in the last mail, so no other mail may arrive between
        // the send and this read.
        confirm.vb.etCode.setText(stand.server.mails.last().substringAfter("code="))
        confirm.vb.tvConfirm.performClick()
        waitFor { ShadowDialog.getLatestDialog() is DeleteSuccessDialog }
        // The account is signed out as soon as the deletion succeeds, before the success dialog is
        // tapped.
        assertFalse(UserManager.isLogin())

        (ShadowDialog.getLatestDialog() as DeleteSuccessDialog).vb.tvNext.performClick()
        assertTrue(page.isFinishing)
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // LoginActivity must open in sign-in mode through its isSignIn extra.
        assertTrue(next.getBooleanExtra("isSignIn", false))
        var code = 0
        runBlocking {
            // Signs in directly through ApiService with the hashed password. The error callback
            // records the code, which stays 0 if the sign-in succeeds.
            Api.with(ApiService::class.java).signIn("ida@example.com", HashUtil.md5Hex("secret12"), "", "200463", "device", "google-play", "4")
                .error { c, _ -> code = c }
        }
        // 414 is the code the sign-in must fail with once the account is gone.
        assertEquals(414, code)
    }
}

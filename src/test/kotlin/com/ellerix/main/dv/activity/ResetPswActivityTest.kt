/*
 * Follows forgot-password from the sign-in form for an existing account. The address field gates
 * the send button, and the server's recorded mails supply the code. The reset screen then takes
 * the code and the new password. Success is proven outside any screen, by signing in through the
 * API with the new password.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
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
import org.robolectric.shadows.ShadowToast

/** Forgot password from the sign-in form: the e-mailed code, then the new password. */
@RunWith(RobolectricTestRunner::class)
class ResetPswActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun theMailedCodeSetsANewPassword() {
        signedIn("gus@example.com", trialCoins = false)
        val login = Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("isSignIn", true)).setup().get()
        login.mBinding.tvForgotPwd.performClick()
        val page = Robolectric.buildActivity(ResetPswActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        val b = page.mBinding

        // A malformed address sends nothing.
        b.etEmail.setText("gus@")
        // The malformed address leaves the button disabled, so the click after it sends nothing.
        // The count of exactly one mail checked below proves it.
        assertFalse(b.btSend.isEnabled)
        b.btSend.performClick()
        b.etEmail.setText("gus@example.com")
        b.btSend.performClick()
        waitFor { stand.server.mails.isNotEmpty() }
        assertEquals(1, stand.server.mails.size)
        // The code is everything after code= in the only mail.
        val code = stand.server.mails.single().substringAfter("code=")

        b.etCode.setText(code)
        b.etPwd.setText("newpass12")
        b.etPwdConfirm.setText("newpass12")
        b.btnSub.performClick()
        waitFor { page.isFinishing }
        assertEquals(page.getString(R.string.msgResetSuccess), ShadowToast.getTextOfLatestToast())
        // The password goes as its MD5 hex; a non-empty token back shows that the new password now
        // signs in.
        val user = runBlocking {
            Api.with(ApiService::class.java).signIn("gus@example.com", HashUtil.md5Hex("newpass12"), "", "200463", "device", "google-play", "4").data
        }
        assertTrue(user?.token?.isNotEmpty() == true)
    }
}

package com.ellerix.main.dv.activity

import android.content.Intent
import android.view.View
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A guest who paid links an e-mail from the payment success page (B4). */
@RunWith(RobolectricTestRunner::class)
class GuestMigrateActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun aPayingGuestBecomesAnEmailAccount() {
        val app = RuntimeEnvironment.getApplication()
        withDeviceId()
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent(app, LoginActivity::class.java)).setup().get()
        login.mBinding.lyVisitor.performClick()
        waitFor { login.isFinishing }

        val success = Robolectric.buildActivity(PaySuccessActivity::class.java, Intent(app, PaySuccessActivity::class.java)).setup().get()
        waitFor { success.mBinding.tvLinkEmail.visibility == View.VISIBLE }
        success.mBinding.tvLinkEmail.performClick()
        val page = Robolectric.buildActivity(GuestMigrateActivity::class.java, shadowOf(success).nextStartedActivity).setup().get()

        page.binding.etEmail.setText("kim@example.com")
        page.binding.etPwd.setText("abc")
        page.binding.tvBind.performClick()
        assertEquals(page.getString(R.string.password_length_error), page.binding.tvPwdTip.text.toString())

        page.binding.etPwd.setText("secret12")
        page.binding.tvBind.performClick()
        waitFor { page.isFinishing }
        assertEquals(page.getString(R.string.migrate_success), ShadowToast.getTextOfLatestToast())
        val user = runBlocking {
            Api.with(ApiService::class.java).signIn("kim@example.com", HashUtil.md5Hex("secret12"), "", "200463", "device", "google-play", "4").data
        }
        assertTrue(user?.token?.isNotEmpty() == true)
    }
}

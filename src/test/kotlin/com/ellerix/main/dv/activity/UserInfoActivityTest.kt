/*
 * Walks the profile page opened from the Me screen. It shows the signed-in email. Its account area
 * opens a dialog whose one link starts a web page at the account URL plus the web suffix, and
 * closes the dialog. Logout takes effect only through the confirm button: cancel keeps the user
 * signed in and the page open.
 */
package com.ellerix.main.dv.activity

import android.text.Spanned
import android.text.style.ClickableSpan
import app.config.AppConfig
import app.ui.AccountInfoDialog
import app.ui.LogOutDialog
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.model.UserManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The profile reached from the Me screen, where the account is managed, and logging out there. */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    companion object {
        /**
         * As a JUnit class rule, it starts the local server once before this class's tests and
         * stops it after them.
         */
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun theProfileShowsTheAccountAndLogsOutOnConfirm() {
        signedIn("cy@example.com", trialCoins = false)
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        mine.mBinding.lyInformation.performClick()
        // The intent that the Me screen asked for is replayed to build the profile page, since
        // Robolectric starts no activity by itself.
        val intent = shadowOf(mine).nextStartedActivity
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        assertEquals("cy@example.com", page.mBinding.tvEmail.text.toString())

        // The profile area tells where the account is managed, and its link opens that page.
        page.mBinding.lay.performClick()
        val info = ShadowDialog.getLatestDialog() as AccountInfoDialog
        val text = info.vb.tvValue.text as Spanned
        // single() fails the test unless the dialog text holds exactly one clickable span.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(info.vb.tvValue)
        assertEquals(UserManager.getAccountUrl() + AppConfig.webUrlSuffix(), shadowOf(page).nextStartedActivity.getStringExtra("url"))
        assertFalse(info.isShowing)

        page.mBinding.btnLogout.performClick()
        val dialog = ShadowDialog.getLatestDialog() as LogOutDialog
        dialog.vb.btnCancel.performClick()
        assertTrue(UserManager.isLogin() && !page.isFinishing)

        page.mBinding.btnLogout.performClick()
        (ShadowDialog.getLatestDialog() as LogOutDialog).vb.btnConfirm.performClick()
        assertFalse(UserManager.isLogin())
        assertEquals("", UserManager.getEmail())
        assertTrue(page.isFinishing)
    }
}

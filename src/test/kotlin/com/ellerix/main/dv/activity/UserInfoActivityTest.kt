package com.ellerix.main.dv.activity

import app.ui.LogOutDialog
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

/** The profile reached from the Me screen, and logging out there (B6). */
@RunWith(RobolectricTestRunner::class)
class UserInfoActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun theProfileShowsTheAccountAndLogsOutOnConfirm() {
        stand.signedIn("cy@example.com")
        val mine = Robolectric.buildActivity(MineActivity::class.java).setup().get()
        mine.mBinding.lyInformation.performClick()
        val intent = shadowOf(mine).nextStartedActivity
        val page = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        assertEquals("cy@example.com", page.mBinding.tvEmail.text.toString())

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

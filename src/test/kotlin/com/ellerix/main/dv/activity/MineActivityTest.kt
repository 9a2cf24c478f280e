package com.ellerix.main.dv.activity

import com.ellerix.main.R
import com.ellerix.main.model.UserManager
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

/** The Me screen (B8): its user info call on a session the server has ended. */
@RunWith(RobolectricTestRunner::class)
class MineActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    @Test
    fun anExpiredSessionLogsOutToTheSignInForm() {
        stand.signedIn("ivy@example.com")
        stand.server.expireToken(UserManager.getToken())
        Robolectric.buildActivity(MineActivity::class.java).setup()
        idleUntil { !UserManager.isLogin() }
        val app = RuntimeEnvironment.getApplication()
        val login = generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == LoginActivity::class.java.name }
        assertTrue(login.getBooleanExtra("isSignIn", false))
        assertEquals(app.getString(R.string.loggedOutTip), ShadowToast.getTextOfLatestToast())
    }
}

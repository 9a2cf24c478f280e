package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import app.util3.VisitorUtil
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.ellerix.main.R
import com.ellerix.main.model.UserManager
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
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor

/** Sign-up and sign-in with e-mail and password, on the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginActivityTest {
    companion object {
        @ClassRule @JvmField val stand = ServerRule()
    }

    /** The login screen as MineActivity opens it: isSignIn true for the sign-in form, false for sign-up. */
    private fun open(signIn: Boolean): LoginActivity = withDeviceId().let {
        UserManager.dealLogout() // shown to a signed-out user; UserManager keeps the last test's user in memory
        Robolectric.buildActivity(LoginActivity::class.java,
            Intent(RuntimeEnvironment.getApplication(), LoginActivity::class.java).putExtra("isSignIn", signIn)).setup().get()
    }

    private fun LoginActivity.submit(email: String, pwd: String, confirm: String? = null) = mBinding.run {
        etEmail.setText(email)
        etPwd.setText(pwd)
        confirm?.let { etPwdConfirm.setText(it) }
        btnLogin.performClick()
    }

    @Test
    fun anAccountSignedUpSignsInAgainAfterLoggingOut() {
        val signUp = open(false)
        signUp.submit("ann@example.com", "secret12", "secret12")
        waitFor { signUp.isFinishing }
        assertTrue(UserManager.isLogin())

        UserManager.dealLogout()
        val signIn = open(true)
        signIn.submit("ann@example.com", "secret12")
        waitFor { signIn.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals("ann@example.com", UserManager.getEmail())
        assertTrue(UserManager.getToken().isNotEmpty())
    }

    @Test
    fun aWrongPasswordOrAnEmptyOneGetsTheAppsMessage() {
        open(false).submit("bo@example.com", "secret12", "secret12")
        waitFor { UserManager.isLogin() }
        UserManager.dealLogout()

        val page = open(true)
        page.submit("bo@example.com", "secret99")
        val tip = page.mBinding.tvEmailTip
        waitFor { tip.visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.error410), tip.text.toString())
        assertFalse(UserManager.isLogin())

        // An empty password: the button stays off, and leaving the field names the mistake.
        page.mBinding.etPwd.setText("")
        assertFalse(page.mBinding.btnLogin.isEnabled)
        page.onFocusChange(page.mBinding.etPwd, false)
        waitFor { page.mBinding.tvPwdTip.visibility == View.VISIBLE }
        assertEquals(page.getString(R.string.pwdEmpty), page.mBinding.tvPwdTip.text.toString())
    }

    /** Guest login: the first tap registers the device's guest, a later one signs it in again (406). */
    @Test
    fun theGuestButtonSignsInTheDevicesGuest() {
        repeat(2) {
            UserManager.dealLogout()
            val page = open(true)
            page.mBinding.lyVisitor.performClick()
            waitFor { page.isFinishing }
            assertTrue(UserManager.isLogin() && VisitorUtil.isVisitor(UserManager.getEmail()))
        }
    }

    /** Google's account picker, answered by the test: the account [id] with the address [gmail] comes back. */
    private fun pickGoogleAccount(page: LoginActivity, id: String, gmail: String) {
        val account = GoogleSignInAccount.zaa(id, "id-token-$id", gmail, "Gail", "Gail", "Lee", null, Long.MAX_VALUE / 1000, id, HashSet<Any>())
        page.mBinding.lyGoogle.performClick()
        val asked = shadowOf(page).nextStartedActivityForResult
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        waitFor { page.isFinishing }
    }

    /** The bind-email screen that a first Google sign-in leads to, with [email] sent; the screen it opens next. */
    private fun bindEmail(login: LoginActivity, email: String): Intent {
        val bind = Robolectric.buildActivity(BindEmailActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        bind.mBinding.etEmail.setText(email)
        bind.mBinding.tvOk.performClick()
        waitFor { bind.isFinishing }
        return shadowOf(bind).nextStartedActivity
    }

    /** Google sign-in: a new Google account binds a new e-mail with a password; its next sign-in needs no binding. */
    @Test
    fun aGoogleAccountBindsAnEmailOnceThenSignsInDirectly() {
        val first = open(true)
        pickGoogleAccount(first, "g-77", "gail@gmail.example")
        assertFalse(UserManager.isLogin())
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java, bindEmail(first, "gail@example.com")).setup().get()
        create.mBinding.etPwd.setText("secret12")
        create.mBinding.tvOk.performClick()
        waitFor { create.isFinishing }
        assertEquals("gail@example.com", UserManager.getEmail())

        UserManager.dealLogout()
        pickGoogleAccount(open(true), "g-77", "gail@gmail.example")
        assertTrue(UserManager.isLogin())
        assertEquals("gail@example.com", UserManager.getEmail())
    }

    /** Google sign-in: leaving the password field of the new account with too short a password shows why. */
    @Test
    fun aTooShortPasswordShowsItsTipWhenTheFieldIsLeft() {
        val login = open(true)
        pickGoogleAccount(login, "g-78", "gus@gmail.example")
        val create = Robolectric.buildActivity(CreateAccountActivity::class.java, bindEmail(login, "gus@example.com")).setup().get()
        create.mBinding.etPwd.setText("abc")
        create.mBinding.etPwd.requestFocus()
        create.mBinding.etPwd.clearFocus()
        assertEquals(View.VISIBLE, create.mBinding.tvPwdTip.visibility)
        assertEquals(create.getString(R.string.pwdFormatTip), create.mBinding.tvPwdTip.text.toString())
    }

    /** Google sign-in with an e-mail that has an account already: its password binds the Google account to it, once. */
    @Test
    fun aGoogleAccountBindsToAnExistingAccountByItsPassword() {
        signedIn("hank@example.com", trialCoins = false)
        UserManager.dealLogout()
        val login = open(true)
        pickGoogleAccount(login, "g-88", "hank@gmail.example")
        val check = Robolectric.buildActivity(CheckExistAccountPwdActivity::class.java, bindEmail(login, "hank@example.com")).setup().get()
        check.mBinding.etPwd.setText("secret12")
        check.mBinding.tvOk.performClick()
        waitFor { check.isFinishing }
        assertTrue(UserManager.isLogin())
        assertEquals("hank@example.com", UserManager.getEmail())

        // Another Google account: an e-mail bound to one already is refused, and another one asked for.
        UserManager.dealLogout()
        val again = open(true)
        pickGoogleAccount(again, "g-89", "hank2@gmail.example")
        val next = bindEmail(again, "hank@example.com")
        assertEquals(BindAnotherEmailActivity::class.java.name, next.component!!.className)
        val another = Robolectric.buildActivity(BindAnotherEmailActivity::class.java, next).setup().get()
        assertEquals("hank@example.com", another.mBinding.tvEmail.text.toString())
        another.mBinding.tvOk.performClick()
        assertEquals(BindEmailActivity::class.java.name, shadowOf(another).nextStartedActivity.component!!.className)
        assertFalse(UserManager.isLogin())
    }
}

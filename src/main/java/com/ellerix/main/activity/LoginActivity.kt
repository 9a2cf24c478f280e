/*
 * Runs one screen that switches between signing in and creating an account, and checks the email,
 * password, confirmation and name fields as the user types or leaves them. A failed check either
 * shows a tip directly or sets a LoginState code on the view model. The observer registered in
 * initView turns each code into a tip, a toast, a loading indicator or closing the screen. The
 * mode flag mIsLoginState, written only by onSignInState, decides which rules checkSignUp applies
 * and which view-model call the main button makes. checkSignUp is rerun after each edit, focus
 * change and mode switch so the button's enabled state follows the fields.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.BasicActivity
import android.content.Intent
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityLoginBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.viewmodel.LoginState
import com.ellerix.main.viewmodel.LoginViewModel

class LoginActivity : BasicActivity<ActivityLoginBinding>(), View.OnFocusChangeListener {
    /**
     * True while the sign-in layout is shown and false in sign-up; checkSignUp and onFocusChange
     * read it to choose their validation rules.
     */
    private var mIsLoginState: Boolean = false
    /**
     * Created on first access and scoped to this activity through ViewModelProvider, so the same
     * instance is returned across configuration changes.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    companion object {
        private const val CODE_GOOGLE_LOGIN = 17
        private const val CODE_FACEBOOK_LOGIN = 18
        /**
         * Request code matched in onActivityResult, where a result code of 33 switches the screen
         * into sign-up mode.
         */
        private const val CODE_FORGOT_PWD = 19
    }

    override fun initView() {

        //set status bar transparent
        setTranslucentStatus()

        //init viewModel observer
        mLoginViewModel.observeMsg(this) {
            // Codes 410 and 412 show the email tip, 409 the password tip and 304 the confirmation
            // tip, each with the string resource carried by the state; -1 toasts a network
            // message, 512 closes the screen, and 352 and 368 show and hide loading. Any other
            // code is ignored.
            when (it.type) {
                410 -> {
                    updateTipTvShow(mBinding.tvEmailTip, mBinding.etEmail, it.stringRes)
                }
                412 -> {
                    updateTipTvShow(mBinding.tvEmailTip, mBinding.etEmail, it.stringRes)
                }
                409 -> {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, it.stringRes)
                }
                304 -> {
                    updateTipTvShow(
                        mBinding.tvPwdConfirmTip,
                        mBinding.etPwdConfirm,
                        it.stringRes
                    )
                }
                -1 -> {
                    toast(getString(R.string.not_network))
                }
                512 -> {
                    finish()
                }
                352 -> {
                    showLoading()
                }
                368 -> {
                    hideLoading()
                }
            }
        }
        //init view
        val signUp = intent.getBooleanExtra("isSignIn", false)
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivBackTop.setOnClickListener {
            finish()
        }
        initListener()
        initInText()
        // A true "isSignIn" extra opens in sign-in mode, and a false or absent one opens sign-up.
        // clearData is false so nothing is wiped on first display, and the email is prefilled from
        // UserManager only in sign-in mode.
        onSignInState(!signUp, false)
        if (mIsLoginState) {
            initViewData()
        }
    }

    private fun initViewData() {
        mBinding.etEmail.setText(UserManager.getEmail())
    }

    private fun initInText() {
        // The title bar fades in over the first 50 pixels of scroll. At scrollY 25 the alpha is
        // 25/50 = 0.5 and the back icon is hidden because 25 > 10; at scrollY 5 the alpha is 0.1
        // and the icon shows; past 50 the alpha stays 1 and the icon's visibility is left as it
        // was.
        mBinding.scroll.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val alpha = if (scrollY > 50) 1f else {
                if (scrollY > 10) {
                    mBinding.ivBack.visibility = View.GONE
                } else {
                    mBinding.ivBack.visibility = View.VISIBLE
                }
                scrollY.toFloat() / 50
            }
            mBinding.layTitle.alpha = alpha
        }
        mBinding.tvToSignIn.setOnClickListener {
            onSignInState(false)
        }
        mBinding.tvPolicyTip.text = buildCheckDescriptionText()
        // LinkMovementMethod lets the click spans from buildCheckDescriptionText receive taps;
        // without it the text renders but does not respond.
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance();
        mBinding.tvEmailTip.movementMethod = LinkMovementMethod.getInstance();
    }


    private fun initListener() {
        //switch to sign up
        mBinding.tvToSignUp.setOnClickListener {
            onSignInState(true)
        }
        //forgot password
        mBinding.tvForgotPwd.setOnClickListener {
            startActivity(Intent(this, ResetPswActivity::class.java))
        }
        //set edittext focus
        mBinding.etEmail.onFocusChangeListener = this
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etPwdConfirm.onFocusChangeListener = this
        mBinding.etNameFirst.onFocusChangeListener = this
        //set eyepsw action
        mBinding.etPwdConfirm.setOnStateChange {
            mBinding.etPwd.onUpdateState(it)
        }
        mBinding.etPwd.setOnStateChange {
            mBinding.etPwdConfirm.onUpdateState(it)
        }
        //confirm password change
        mBinding.etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped by rewriting the text, which fires this watcher again with
                // the cleaned value; that second pass takes the else branch, where truncation, tip
                // hiding and checkSignUp happen. For example "ab cd" becomes "abcd" and the second
                // pass hides the tip, while 20 characters are cut to the first 16 with the cursor
                // placed after them.
                if (s != null && s.contains(' ', true)) {
                    mBinding.etPwdConfirm.setText(s.toString().replace(" ", ""))
                    mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.length())
                } else {
                    if ((s?.length ?: 0) > 16) {
                        mBinding.etPwdConfirm.setText(s!!.toString().subSequence(0, 16))
                        mBinding.etPwdConfirm.setSelection(16)
                    }
                    updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
                    checkSignUp()
                }

            }
        })
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Same space stripping as the confirmation field but with no length cap; any other
                // edit hides the email tip.
                if (s != null && s.contains(' ', true)) {
                    mBinding.etEmail.setText(s.toString().replace(" ", ""))
                    mBinding.etEmail.setSelection(mBinding.etEmail.length())
                } else {
                    updateTipTvHide(mBinding.tvEmailTip, mBinding.etEmail)
                    checkSignUp()
                }

            }
        })
        //password change
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Here the space rule and the 16-character rule are two separate ifs, so both may
                // run in one call, and each setText re-enters this watcher before this call
                // continues.
                if (s != null && s.contains(' ', true)) {
                    mBinding.etPwd.setText(s.toString().replace(" ", ""))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }
                if ((s?.length ?: 0) > 16) {
                    mBinding.etPwd.setText(s!!.toString().subSequence(0, 16))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }
                updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
                checkSignUp()
                //password is the same, hide confirm tips
                if (mBinding.etPwdConfirm.text.toString().isNotEmpty() && mBinding.etPwdConfirm.text.toString() == mBinding.etPwd.text.toString()
                ) {
                    // A non-empty confirmation that equals the new password hides the confirmation
                    // tip.
                    updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
                    checkSignUp()
                } else if (mBinding.etPwdConfirm.text.toString()
                        .isNotEmpty() && mBinding.etPwdConfirm.text.toString() != mBinding.etPwd.text.toString()
                ) {
                    // A non-empty, differing confirmation sets code 304, which the observer in
                    // initView shows as the confirmation tip; an empty confirmation leaves that
                    // tip as it is.
                    mLoginViewModel.mStateLiveData.value = LoginState(
                        304, R.string.login_pwd_confirm_valid
                    )
                    checkSignUp()
                }

            }
        })
        //first name or nickname change
        mBinding.etNameFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the name tip; onFocusChange shows that tip directly rather than
                // through a state code.
                updateTipTvHide(mBinding.tvFirstnameTip, mBinding.etNameFirst)
                checkSignUp()
            }
        })
        //do login action
        mBinding.btnLogin.setOnClickListener {
            // checkSignUp both refreshes the button's enabled state and guards the action, so a
            // click while the fields fail does nothing.
            if (!checkSignUp()) {
                return@setOnClickListener
            }
            val email = mBinding.etEmail.text
            val pwd = mBinding.etPwd.text
            val first = mBinding.etNameFirst.text.toString()
            // The mode is read back from the button label that onSignInState sets, so changing
            // those strings or setting the label elsewhere changes which call is made. The sign-up
            // call passes an empty string as its fourth argument.
            if (getString(R.string.login) == mBinding.btnLogin.text.toString()) {
                mLoginViewModel.onSignIn(email, pwd)
            } else {
                mLoginViewModel.onSignUp(email, pwd, first, "", mBinding.etPwdConfirm.text)
            }
        }

        initEmailEdit()
    }

    private fun initEmailEdit() {
        // Ties the email field to the suggestion list rvForecast, which whenEditLoseFocus hides on
        // touches outside it.
        mBinding.etEmail.onBindListView(mBinding.rvForecast)
    }

    //state change
    private fun onSignInState(change: Boolean, clearData: Boolean = true) {
        // The flag is set first because the setText calls below fire the text watchers, and their
        // checkSignUp calls read it.
        mIsLoginState = !change
        mBinding.groupSignUp.visibility = if (change) View.VISIBLE else View.GONE
        mBinding.groupSignIn.visibility = if (change) View.GONE else View.VISIBLE
        mBinding.btnLogin.setText(if (change) R.string.create_account else R.string.login)
        mBinding.tvPageName.setText(if (change) R.string.sign_up else R.string.sign_in)
        mBinding.tvForgotPwd.visibility = if (change) View.GONE else View.VISIBLE
        updateTipTvHide(mBinding.tvEmailTip, mBinding.etEmail)
        updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
        updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
        // Switching to sign-up clears the email when it equals the one stored in UserManager, even
        // when clearData is false, so a prefilled sign-in address is not carried over.
        if (change && UserManager.getEmail() == mBinding.etEmail.text.toString()) {
            mBinding.etEmail.setText("")
        }
        // Clearing fires every field's watcher, which hides that field's tip and rechecks the
        // button.
        if (clearData) {
            mBinding.etEmail.setText("")
            mBinding.etPwd.setText("")
            mBinding.etPwdConfirm.setText("")
            mBinding.etNameFirst.setText("")
        }
        //if view is sign in change text
        if (mIsLoginState) {
            mBinding.etNameFirst.visibility = View.GONE
            mBinding.tvWelcome.text = getString(R.string.welcome)
            mBinding.tvPolicyTip.visibility = View.GONE
        } else {
            mBinding.etNameFirst.visibility = View.VISIBLE
            mBinding.tvWelcome.text = getString(R.string.signup_note)
            mBinding.tvPolicyTip.visibility = View.VISIBLE
        }
        // Run last so the button reflects the new mode. For example, a 6-character password is
        // enough for sign-in, but sign-up also needs checkPwd to pass plus a confirmation and a
        // name.
        checkSignUp()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        //email
        if (v == mBinding.etEmail) {
            //if email is blank when focus is lose,show tip.
            if (!hasFocus && (mBinding.etEmail.text.isNullOrEmpty())) {
                // A blank email on blur shows the enter-email tip and returns early, so the format
                // check below runs only for non-empty input and only in sign-up mode.
                mLoginViewModel.mStateLiveData.value =
                    LoginState(412, R.string.enter_email)
                checkSignUp()
                return
            }
            //when signup and email,s format is invalid
            if (!hasFocus && !mIsLoginState && !mLoginViewModel.checkEmail(mBinding.etEmail.text)) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(412, R.string.login_email_valid)
            }
        } else if (v == mBinding.etPwd) {
            // The field's own onFocusChange gets the focus change before any validation runs.
            mBinding.etPwd.onFocusChange(hasFocus)
            //if password is blank when focus is lose, show tip.
            if (!hasFocus && (mBinding.etPwd.text.isNullOrEmpty())) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.enter_psw)
                checkSignUp()
                return
            }

            // The special-character check comes first. When isPwdContansSpecial returns false only
            // its tip is set, and checkPwd is consulted only otherwise; both rules apply in either
            // mode.
            if (!hasFocus
                && !mLoginViewModel.isPwdContansSpecial(mBinding.etPwd.text)
            ) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.psw_contans_special)
            } else if (!hasFocus && !mLoginViewModel.checkPwd(mBinding.etPwd.text)) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(409, R.string.login_pwd_valid)
            }
        } else if (v == mBinding.etPwdConfirm) {
            mBinding.etPwdConfirm.onFocusChange(hasFocus)
            // On blur, code 304 carries the special-character message when isPwdContansSpecial
            // rejects etPwd's text. Otherwise, in sign-up mode only, it carries the mismatch
            // message when contentEquals finds the two fields differ.
            if (!hasFocus && !mLoginViewModel.isPwdContansSpecial(mBinding.etPwd.text)) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(304, R.string.psw_contans_special)
            } else if (!hasFocus && !mIsLoginState
                && !mBinding.etPwd.text.contentEquals(mBinding.etPwdConfirm.text)
            ) {
                mLoginViewModel.mStateLiveData.value =
                    LoginState(
                        304,
                        R.string.login_pwd_confirm_valid
                    )
            }
        } else if (v == mBinding.etNameFirst) {
            if (!hasFocus && mBinding.etNameFirst.text.isNullOrEmpty()) {
                updateTipTvShow(
                    mBinding.tvFirstnameTip,
                    mBinding.etNameFirst,
                    R.string.enter_name
                )
            }
        }
        // Rechecked on every focus change of the four fields, including gaining focus.
        checkSignUp()
    }

    /**
     * Returns true when the current mode's fields pass, and enables the button to match. Sign-in
     * needs a non-empty email and a password of at least 6 characters: "abc12" (5) disables the
     * button and "abc123" enables it. Sign-up needs checkEmail and checkPwd to pass and a
     * non-empty confirmation and name; equality of the two passwords is not checked here.
     */
    private fun checkSignUp(): Boolean {
        val email = mBinding.etEmail.text
        val pwd = mBinding.etPwd.text
        val check =
            when {
                //check login params
                mIsLoginState -> {
                    // Elvis binds tighter than <, so this reads (password length, or 0 when null)
                    // < 6.
                    email.isNullOrEmpty() || pwd?.length ?: 0 < 6
                }
                //check sign up data
                else -> {
                    val pwdConfirm = mBinding.etPwdConfirm.text
                    val name = mBinding.etNameFirst.text
                    if (mIsLoginState) {
                        !mLoginViewModel.checkEmail(email) || !mLoginViewModel
                            .checkPwd(pwd)
                    } else {
                        !mLoginViewModel.checkEmail(email) || !mLoginViewModel.checkPwd(pwd)
                                || TextUtils.isEmpty(pwdConfirm) || TextUtils.isEmpty(name)
                    }
                }
            }
        mBinding.btnLogin.isEnabled = !check
        return !check
    }

    /**
     * A null tip keeps the current text, which is how the hide helper changes only the visibility.
     */
    private fun updateTipTv(tv: TextView, et: EditText, visibility: Int, tip: Int?) {
        tv.visibility = visibility
        if (tip != null) {
            tv.setText(tip)
        }
    }

    private fun updateTipTvShow(tv: TextView, et: EditText, tip: Int?) {
        updateTipTv(tv, et, View.VISIBLE, tip)
    }

    private fun updateTipTvHide(tv: TextView, et: EditText) {
        updateTipTv(tv, et, View.GONE, null)
    }

    private fun buildCheckDescriptionText(): SpannableString {
        val pliceText = getString(R.string.policy)
        val termsText = getString(R.string.terms)
        // The template is filled with the terms text first and the policy text second, and each is
        // then found by its first match in the result; if a match is missing, fixed fallback
        // offsets are used instead.
        val text = String.format(getString(R.string.login_policy_eula), termsText, pliceText)
        val specString = SpannableString(text)
        // The resource string is used as a regular expression pattern, so any regex metacharacters
        // in it are not matched literally.
        val pliceRegex = Regex(pliceText)
        val piliceSize = pliceRegex.find(text)?.range?.first ?: 17
        val piliceEnd = pliceRegex.find(text)?.range?.last ?: 30
        // range.last is inclusive while setSpan's end is exclusive, hence the + 1.
        specString.setSpan(
            PolicyClickSpan(this),
            piliceSize,
            piliceEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val termsRegex = Regex(termsText)
        val termsSize = termsRegex.find(text)?.range?.first ?: 36
        val termsEnd = termsRegex.find(text)?.range?.last ?: 39
        specString.setSpan(
            TermsClickSpan(this),
            termsSize,
            termsEnd + 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return specString
    }

    override fun getViewBinding(): ActivityLoginBinding =
        ActivityLoginBinding.inflate(layoutInflater)

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            CODE_FORGOT_PWD -> {
                // Only result code 33 switches to sign-up, which also clears the fields; any other
                // result or request code leaves the screen unchanged.
                if (33 == resultCode) {
                    onSignInState(true)
                }
            }
        }
    }

    /**
     * Hides the email suggestion list when a touch lands outside it. The bounds come from
     * getLocationInWindow plus the list's width and height, and isTouchView is true when the touch
     * is outside that rectangle; the comparisons are strict, so a touch exactly on an edge counts
     * as outside. For example, a 300x200 list at (0, 400) stays for a touch at (150, 500) and is
     * hidden for one at (150, 650).
     */
    override fun whenEditLoseFocus(event: MotionEvent) {
        super.whenEditLoseFocus(event)
        //judge click area
        val listLocs = intArrayOf(0, 0)
        mBinding.rvForecast.getLocationInWindow(listLocs)
        //when email did not input,posible click rv...
        val isTouchView =
            listLocs[0].let { x -> listLocs[1].let { y -> (x to y) } }.let { info ->
                val x = info.first
                val y = info.second
                val toX = x + mBinding.rvForecast.width
                val toY = y + mBinding.rvForecast.height
                event.x > x && event.x < toX && event.y > y && event.y < toY
            }.not()
        Log.d("gong", "isTouchView:$isTouchView")
        if (isTouchView) {
            mBinding.rvForecast.visibility = View.GONE
        }
    }

}

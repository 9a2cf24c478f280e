/*
 * Runs one screen that switches between email sign-in and sign-up, and also offers Google and
 * visitor login. mIsLoginState is set only by onSignInState. It decides which views show, how
 * checkSignUp validates input and which sentence the clickable terms text uses. Text watchers and
 * focus listeners strip spaces, cap lengths and post TypeWithStringRes codes into
 * LoginViewModel.state, and the single observer in initView turns each code into a field tip, a
 * loading toggle, a finish on success or a hand-off to BindEmailActivity. Third-party results
 * arrive through ThirdLoginManager callbacks, are stored in UserManager and are then sent to
 * authLogin.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bean.AppLogger
import org.greenrobot.eventbus.EventBus
import app.config.AppConfig
import app.dv.viewmodel.VisitorViewModel
import app.event.AnalyticsKeys
import com.ellerix.main.R
import app.support.UmengEventTracker
import app.util3.ThirdLoginManager
import app.util3.TrackUtil
import app.util3.VisitorUtil
import app.util5.ColoredClickableSpan
import app.util5.Outcome
import app.viewmodel.LoginViewModel
import app.viewmodel.TypeWithStringRes
import com.ellerix.main.databinding.ActivityLoginBinding
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.ThirdLoginBean
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.launch

/**
 * Registers itself as the focus listener for the four input fields and as the callback
 * ThirdLoginManager reports to, so both routes end in the same LoginViewModel observer.
 */
class LoginActivity : BasicActivity<ActivityLoginBinding>(), View.OnFocusChangeListener, ThirdLoginManager.ThirdLoginCallback {

    /**
     * Obtained from this activity's ViewModelProvider, so the same instance survives configuration
     * changes and holds the state LiveData that all validation codes are posted to.
     */
    private val mLoginViewModel by lazy {
        ViewModelProvider(this)[LoginViewModel::class.java]
    }

    private val thirdLoginManager by lazy {
        // Created on first use with this activity as both host and callback; onActivityResult
        // forwards results to this same held instance.
        ThirdLoginManager(this, this)
    }

    private val visitorViewModel by lazy {
        ViewModelProvider(this)[VisitorViewModel::class.java]
    }

    /**
     * True in login mode and false in sign-up mode; written only by onSignInState and read by
     * validation, the focus checks, the terms text and the success analytics.
     */
    private var mIsLoginState = false


    companion object {
        private const val TAG = "LoginActivity"

        //google 登录
        private const val CODE_GOOGLE_LOGIN = 0x11

        //facebook 登录
        private const val CODE_FACEBOOK_LOGIN = 0x12

        //认证忘记密码
        private const val CODE_FORGOT_PWD = 0x13
        fun openLoginPage(context: Context) {
            // Passing isSignIn true makes initView call onSignInState(false), so the page opens in
            // login mode.
            context.startActivity(Intent(context, LoginActivity::class.java).apply { putExtra("isSignIn", true) })
        }
    }

    /**
     * 构建包含可点击链接的同意条款文本
     */
    private fun buildCheckDescriptionText(): SpannableString {
        // The full sentence is formatted with both link words inserted, and those same words are
        // then searched for in the result, so the spans land exactly on the inserted text.
        val eulaText = getString(com.ellerix.main.R.string.eula)
        val policyText = getString(R.string.policy)
        // Login and sign-up use different sentences, so this text must be rebuilt whenever the
        // mode changes, as onSignInState does.
        val fullText = if (mIsLoginState) {
            getString(R.string.loginCheckDesc, eulaText, policyText)
        } else {
            getString(R.string.signupCheckDesc, eulaText, policyText)
        }
        val spannableString = SpannableString(fullText)
        // 创建两个链接的点击事件
        val policySpan = createPolicySpan()
        val eulaSpan = createEulaSpan()
        // 直接查找特定占位符的位置
        setSpanForPlaceholder(spannableString, policyText, policySpan)
        setSpanForPlaceholder(spannableString, eulaText, eulaSpan)
        return spannableString
    }

    // 查找占位符并设置Span
    private fun setSpanForPlaceholder(spannable: SpannableString, placeholder: String, span: Any) {

        val fullText = spannable.toString()
        // Only the first case-sensitive occurrence gets the span; a placeholder of length 5 found
        // at index 11 is spanned from 11 up to 16, and EXCLUSIVE_EXCLUSIVE keeps the span from
        // growing when text is inserted at either edge.
        val startIndex = fullText.indexOf(placeholder, 0, ignoreCase = false)

        if (startIndex != -1) {
            spannable.setSpan(
                span,
                startIndex,
                startIndex + placeholder.length,
                SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        } else {
            // A missing placeholder is only logged, which leaves that word as plain text that
            // cannot be clicked.
            Log.e(TAG, "Placeholder '$placeholder' not found in text")
        }
    }

    /**
     * 创建可点击的Span对象（带颜色和点击事件）
     */
    private fun createEulaSpan(): ColoredClickableSpan {
        // The URL is built when the link is clicked, so it uses the language suffix current at
        // that moment.
        return object : ColoredClickableSpan(this) {
            override fun onClick(widget: View) {
                // 这里处理点击事件
                startWebActivity(Outcome.getEulaUrl() + AppConfig.getLanguageSuffix())
            }
        }
    }

    /**
     * 创建可点击的Span对象（带颜色和点击事件）
     */
    private fun createPolicySpan(): ColoredClickableSpan {
        return object : ColoredClickableSpan(this) {
            override fun onClick(widget: View) {
                // 这里处理点击事件
                startWebActivity(Outcome.getPolicyUrl() + AppConfig.getLanguageSuffix())
            }
        }
    }

    /**
     * WebActivity reads the address from the "url" extra.
     */
    private fun startWebActivity(url: String) {
        startActivity(Intent(this, WebActivity::class.java).apply {
            putExtra("url", url)
        })

    }

    /**
     * 校验输入内容并更新登录按钮的可用状态
     */
    private fun checkSignUp(): Boolean {
        // Returns whether the current inputs are acceptable and copies that into the login
        // button's enabled state; every text watcher, the focus handler, onSignInState and the
        // button click call it.
        val email = mBinding.etEmail.text
        val pwd = mBinding.etPwd.text
        // Login mode only checks shape: a non-empty email and a password of at least 6 characters,
        // so "abc12" keeps the button disabled while "abc123" enables it.
        val isCheck = if (mIsLoginState) {
            email is Editable && email.isNotEmpty() && pwd is Editable && pwd.length >= 6
        } else {
            val confirmPwd = mBinding.etPwdConfirm.text
            if (mIsLoginState) {
                mLoginViewModel.isEmailValid(
                    email
                ) && mLoginViewModel.isPasswordValid(pwd)
            } else {
                // Sign-up mode hands the email and password rules to the ViewModel and only
                // requires the confirmation to be non-empty; a mismatch is reported separately
                // through code 304.
                mLoginViewModel.isEmailValid(
                    email
                ) && mLoginViewModel.isPasswordValid(pwd) && !TextUtils.isEmpty(
                    confirmPwd
                )
            }
        }
        // The button's click handler calls this again before submitting, so a stale enabled state
        // cannot submit input that fails the current rules.
        mBinding.btnLogin.isEnabled = isCheck
        return isCheck
    }

    override fun initView() {
        TrackUtil.initTrack(this)
        TrackUtil.getTrackInfo(this)
        binding.lyGoogle.setOnClickListener {
            thirdLoginManager.startSignIn()
        }
        // Runs in lifecycleScope, so the coroutine is cancelled with the activity; the callback
        // hides loading on both outcomes, and only success closes the page.
        binding.lyVisitor.setOnClickListener {
            lifecycleScope.launch {

                showLoading()
                visitorViewModel.visitorLogin(
                    VisitorUtil.buildVisitorName(this@LoginActivity),
                    VisitorUtil.getVisitorPwd()
                ) {
                    hideLoading()
                    if (it) {
                        finish()
                    } else {
                        toast("游客登录失败")
                    }

                }
            }
        }
        setTranslucentStatus()

        // Dispatches every code that reaches the ViewModel state, including those posted by this
        // class's watchers and focus checks. Error codes pick which tip and input to mark, 352 and
        // 368 toggle the loading dialog, 512 is a completed login and -100 is a third-party login
        // that still needs an email.
        mLoginViewModel.observe(this) { error ->

            when (error.type) {
                -1 -> {
                    toast(getString(R.string.unknownError))
                }

                // 304 belongs to the confirmation field; both the password watcher and the
                // confirmation focus check post it.
                304 -> {

                    updateTipTvShow(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm, error.stringRes)
                }

                412 -> {
                    updateTipTvShow(mBinding.tvEmailTip, mBinding.etEmail, error.stringRes)

                }

                // 410 is shown on the email tip in the same way as 412.
                410 -> {
                    updateTipTvShow(mBinding.tvEmailTip, mBinding.etEmail, error.stringRes)
                }

                409 -> {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, error.stringRes)

                }

                419 -> {
                    updateTipTvShow(mBinding.tvFirstnameTip, mBinding.etNameFirst, error.stringRes)

                }

                352 -> {
                    showLoading()
                }

                368 -> {

                    hideLoading()
                }

                512 -> {
                    // The analytics event follows mIsLoginState, so a success is recorded under
                    // the mode the page was in when the code arrived.
                    if (mIsLoginState) {
                        UmengEventTracker.trackEvent(
                            this,
                            AnalyticsKeys.loginPage,
                            mapOf("result" to "login_success")
                        )
                    } else {
                        UmengEventTracker.trackEvent(
                            this,
                            AnalyticsKeys.signinPage,
                            mapOf("result" to "signin_success")
                        )
                    }
                    AppLogger.log(TAG, "initView: login success!")
                    mLoginViewModel.migrate()
                    // Posts Job(-1) on the default EventBus so subscribers elsewhere can react to
                    // the login before this screen closes.
                    EventBus.getDefault().post(Job(-1))
                    finish()
                }

                -100 -> {
                    // 第三方登录获取到用户信息 需要绑定邮箱啊
                    val thirdLoginBean = UserManager.getThirdLoginInfo()
                    AppLogger.log(TAG, "initView email:${thirdLoginBean.email} ")
                    // The bean read above is the one onThirdLoginSuccess stored in UserManager
                    // before calling authLogin, so this branch depends on that earlier store.
                    val intent = Intent(
                        this,
                        BindEmailActivity::class.java
                    )
                    intent.putExtra("photo_url", thirdLoginBean.head_photo)
                    intent.putExtra("username", thirdLoginBean.username)
                    intent.putExtra("provider", AppConfig.getLoginType())
                    startActivity(intent)
                    // This screen is finished, so backing out of BindEmailActivity does not return
                    // here.
                    finish()
                }
            }
        }

        // 获取传递过来的变量
        val isSignIn = intent.getBooleanExtra("isSignIn", false)
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.ivBackTop.setOnClickListener { finish() }
        initListener()
        initInText()
        // An intent without the isSignIn extra defaults to false and opens sign-up mode; clearData
        // is false, so nothing is wiped on the first layout.
        onSignInState(!isSignIn, false)
        if (mIsLoginState) {
            // Only login mode prefills the remembered email; onSignInState has already run, so it
            // cannot clear the prefill.
            initViewData()
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d(
            TAG,
            "onActivityResult: requestCode = ${requestCode},resultCode = $resultCode,data = $data"
        )

        // 第三方登录回调处理
        thirdLoginManager.onActivityResult(requestCode, resultCode, data)

        // 忘记密码页面返回
        if (requestCode == CODE_FORGOT_PWD && 33 == resultCode) {
            // A result code of 33 for CODE_FORGOT_PWD switches to sign-up mode, and the default
            // clearData empties every field.
            onSignInState(true)
        }
    }

    private fun initInText() {
        // Fades the title bar in over the first 50 pixels of scroll: scrollY 25 gives alpha 0.5,
        // and anything above 50 gives 1.
        mBinding.scroll.setOnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = if (scrollY > 50) 1f else {
                // Between 11 and 50 the separate back icon is hidden and at 10 or less it is
                // shown; above 50 its visibility is left as it was.
                if (scrollY > 10) {
                    mBinding.ivBack.visibility = View.GONE
                } else {
                    mBinding.ivBack.visibility = View.VISIBLE

                }
                scrollY / 50f
            }
            mBinding.layTitle.alpha = alpha
        }

        mBinding.tvToSignIn.setOnClickListener {
            finish()
            // The current instance finishes first and a fresh one starts in login mode, rather
            // than this page switching itself through onSignInState.
            val intent = Intent(this, LoginActivity::class.java)
            intent.putExtra("isSignIn", true)
            startActivity(intent)
        }
        // 设置同意条款文本
        runCatching {
            // runCatching swallows any failure while building the text, leaving tvPolicyTip with
            // whatever text it already had.
            mBinding.tvPolicyTip.text = buildCheckDescriptionText()
        }
        // 设置LinkMovementMethod使点击生效
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
        // The email tip also gets LinkMovementMethod, so any clickable spans in its tip text
        // respond to taps.
        mBinding.tvEmailTip.movementMethod = LinkMovementMethod.getInstance()

    }

    private fun initListener() {
        // Switches to sign-up mode in place; clearData defaults to true, so all fields are
        // emptied.
        mBinding.tvToSignUp.setOnClickListener {
            onSignInState(true)
            UmengEventTracker.trackEvent(
                this,
                AnalyticsKeys.signinPage,
                mapOf("view" to "login_page")
            )
        }
        mBinding.tvForgotPwd.setOnClickListener {
            // 去认证密码
            startActivity(Intent(this, ResetPswActivity::class.java))
        }
        mBinding.etEmail.onFocusChangeListener = this
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etPwdConfirm.onFocusChangeListener = this
        mBinding.etNameFirst.onFocusChangeListener = this

        // Toggling visibility on either password field copies the new state to the other, so both
        // stay shown or hidden together.
        mBinding.etPwdConfirm.onStateChange = {
            mBinding.etPwd.togglePasswordVisibility(it)
        }
        mBinding.etPwd.onStateChange = {
            mBinding.etPwdConfirm.togglePasswordVisibility(it)
        }
        mBinding.etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 过滤空格
                if (s?.contains(' ', true) == true) {
                    // setText re-enters afterTextChanged with the cleaned text, which takes the
                    // else branch, so validation runs on that second pass rather than on this one.
                    mBinding.etPwdConfirm.setText(s.toString().replace(" ", ""))
                    mBinding.etPwdConfirm.setSelection(mBinding.etPwdConfirm.length())
                } else {
                    // Caps the confirmation at 16 characters; pasting 18 keeps the first 16 and
                    // moves the cursor to the end, again through a re-entrant call.
                    if (s is Editable && s.length > 16) {
                        mBinding.etPwdConfirm.setText(s.toString().substring(0, 16))
                        mBinding.etPwdConfirm.setSelection(16)
                    }
                    updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
                    checkSignUp()
                }
            }
        })
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 过滤空格
                if (s?.contains(' ', true) == true) {
                    // Same re-entrant space cleanup as the confirmation field, but with no length
                    // cap.
                    mBinding.etEmail.setText(s.toString().replace(" ", ""))
                    mBinding.etEmail.setSelection(mBinding.etEmail.length())
                } else {
                    updateTipTvHide(mBinding.tvEmailTip, mBinding.etEmail)
                    checkSignUp()
                }
            }
        })
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // 过滤空格
                if (s?.contains(' ', true) == true) {
                    mBinding.etPwd.setText(s.toString().replace(" ", ""))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }
                // Unlike the confirmation watcher, this cap check runs in the same pass as space
                // removal, and the tip and button updates below run on every pass, including those
                // triggered by these setText calls.
                if (s is Editable && s.length > 16) {
                    mBinding.etPwd.setText(s.toString().substring(0, 16))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length())
                }
                updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
                checkSignUp()
                // After each password change the confirmation is compared again: if it is
                // non-empty and equal, its tip is cleared; if it is non-empty and different, 304
                // is posted so the observer shows the mismatch; an empty confirmation is left
                // alone.
                if (mBinding.etPwdConfirm.text.toString().isNotEmpty() && mBinding.etPwdConfirm.text.toString() == mBinding.etPwd.text.toString()) {
                    updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
                    checkSignUp()
                } else if (mBinding.etPwdConfirm.text.toString().isNotEmpty() && mBinding.etPwdConfirm.text.toString() != mBinding.etPwd.text.toString()) {
                    // 密码与确认密码不一致
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            304,
                            R.string.pwdConfirmMismatch
                        )
                    )
                    checkSignUp()
                }
            }
        })
        mBinding.etNameFirst.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // The first-name field only clears its tip; none of checkSignUp's rules read it.
                updateTipTvHide(mBinding.tvFirstnameTip, mBinding.etNameFirst)
                checkSignUp()

            }
        })
        mBinding.btnLogin.setOnClickListener {
            // Checks the inputs again before submitting, so the click is ignored whenever they
            // fail the current mode's rules.
            if (!checkSignUp()) return@setOnClickListener
            val email = mBinding.etEmail.text
            val psw = mBinding.etPwd.text
            Log.e("pwd", "initListener")
            val firstName = mBinding.etNameFirst.text.toString()
            // The mode is inferred from the button label that onSignInState sets, so
            // R.string.login must stay different from R.string.signUp for sign-up to be reached.
            if (getString(R.string.login) == mBinding.btnLogin.text.toString()) {
                mLoginViewModel.onSignIn(email, psw)
            } else {
                // Sign-up also sends the confirmation text, with two empty strings in the middle
                // positions.
                mLoginViewModel.onSignUp(email, psw, "", "", mBinding.etPwdConfirm.text)
            }
        }
        initEmailEdit()
    }

    private fun initEmailEdit() {
        // Binds the suggestion list under the email field; whenEditLoseFocus hides that list when
        // a touch lands outside it.
        mBinding.etEmail.bindForecast(mBinding.rvForecast)
    }

    private fun initViewData() {
        // 登录界面，登录成功或者退出之后保留用户上次登录的邮箱账号
        val email = UserManager.getEmail()
        // Setting the text runs the email watcher, which clears the tip and refreshes the button
        // state.
        if (!VisitorUtil.isEmpty(email)) {
            mBinding.etEmail.setText(email)
        }
    }

    /**
     * 切换到登录模式 或者是注册模式
     * @param clearData true:清空所有数据，false:不清空数据
     */
    private fun onSignInState(isSignUpState: Boolean, clearData: Boolean = true) {
        // Callers pass the sign-up state, so true here makes mIsLoginState false, and that one
        // flag drives everything below.
        mIsLoginState = !isSignUpState
        mBinding.groupSignUp.visibility = if (isSignUpState) View.VISIBLE else View.GONE
        mBinding.groupSignIn.visibility = if (isSignUpState) View.GONE else View.VISIBLE
        mBinding.btnLogin.text = getString(if (isSignUpState) R.string.signUp else R.string.login)
        mBinding.tvPageName.text = getString(
            if (isSignUpState) {
                R.string.signUpTitle
            } else {
                R.string.signInTitle
            }
        )
        mBinding.tvForgotPwd.visibility = if (isSignUpState) View.GONE else View.VISIBLE
        // Hides all three tips on every switch so that errors from the previous mode do not stay
        // on screen.
        updateTipTvHide(mBinding.tvEmailTip, mBinding.etEmail)
        updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
        updateTipTvHide(mBinding.tvPwdConfirmTip, mBinding.etPwdConfirm)
        // Entering sign-up empties the email if it still holds the remembered login email, even
        // when clearData is false.
        if (isSignUpState && UserManager.getEmail() == mBinding.etEmail.text.toString()) {
            mBinding.etEmail.setText("")
        }
        // These clears also fire the text watchers, which hide tips and run checkSignUp again.
        if (clearData) {
            mBinding.etEmail.setText("")
            mBinding.etPwd.setText("")
            mBinding.etPwdConfirm.setText("")
            mBinding.etNameFirst.setText("")
        }

        // 更换欢迎语文字
        if (mIsLoginState) {
            mBinding.etNameFirst.visibility = View.GONE
            mBinding.tvWelcome.text = getString(R.string.welcomeBack)
        } else {
            mBinding.tvWelcome.text = getString(R.string.welcomeNew)
        }
        // Rebuilt because the sentence differs between modes; failures are swallowed, as in
        // initInText.
        runCatching { mBinding.tvPolicyTip.text = buildCheckDescriptionText() }
        // 设置LinkMovementMethod使点击生效
        mBinding.tvPolicyTip.movementMethod = LinkMovementMethod.getInstance()
        // Refreshes the button for the new mode, since the watchers do not fire when nothing is
        // cleared.
        checkSignUp()

    }

    override fun onDestroy() {
        super.onDestroy()
        // A dialog still showing when its activity is destroyed leaks its window, so it is
        // dismissed here.
        if (loadingDialog.isShowing) {
            loadingDialog.dismiss()
        }
    }

    /**
     * Field checks run only when a field loses focus. Each branch posts a code to the ViewModel
     * state, and the observer shows the matching tip; postValue delivers on a later main-thread
     * pass, so checkSignUp below does not wait for the tip.
     */
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v) {
            // 用户名输入框失去焦点，检查邮箱格式
            mBinding.etEmail -> {
                // An empty email always reports emailEmpty and returns early, after refreshing the
                // button itself, because the trailing call is skipped.
                if (!hasFocus && mBinding.etEmail.text.isNullOrEmpty()) {

                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            412,
                            R.string.emailEmpty
                        )
                    )
                    checkSignUp()
                    return
                }
                // The format check applies only in sign-up mode; in login mode any non-empty email
                // passes here.
                if (!hasFocus && mIsLoginState.not() && !mLoginViewModel.isEmailValid(mBinding.etEmail.text)) {
                    // 邮箱格式不正确
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            412,
                            R.string.emailInvalid
                        )
                    )
                }
            }

            mBinding.etPwd -> {
                // The right-hand icon follows focus before any validation runs.
                mBinding.etPwd.updateRightDrawableForFocus(hasFocus)
                if (!hasFocus && mBinding.etPwd.text.isNullOrEmpty()) {

                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            409,
                            R.string.pwdEmpty
                        )
                    )
                    checkSignUp()
                    return
                }
                // Rules are checked in order: emptiness, then isPasswordFormatValid, then
                // isPasswordValid, so only the first failing rule is reported.
                if (!hasFocus && mLoginViewModel.isPasswordFormatValid(mBinding.etPwd.text).not()) {
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            409,
                            R.string.pwdInvalid
                        )
                    )
                } else if (!hasFocus && !mLoginViewModel.isPasswordValid(mBinding.etPwd.text)) {
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            409,
                            R.string.pwdFormatError
                        )
                    )
                }
            }

            mBinding.etPwdConfirm -> {
                mBinding.etPwdConfirm.updateRightDrawableForFocus(hasFocus)
                // This branch tests the password field's format, not the confirmation text, and
                // reports under 304, so the message appears on the confirmation tip.
                if (!hasFocus && mLoginViewModel.isPasswordFormatValid(mBinding.etPwd.text).not()) {
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            304,
                            R.string.pwdInvalid
                        )
                    )
                } else if (!hasFocus && mIsLoginState.not() && !mBinding.etPwd.text.contentEquals(mBinding.etPwdConfirm.text)) {
                    //密码与确认密码不一致
                    mLoginViewModel.state.postValue(
                        TypeWithStringRes(
                            304,
                            R.string.pwdConfirmMismatch
                        )
                    )
                }
            }
        }
        // Runs on every focus change, including focus gains and fields not listed above.
        checkSignUp()
    }

    override fun onThirdLoginFail(msg: String) {
        Log.e(TAG, "onThirdLoginFail 第三方登录失败:$msg")
        // A message equal to the literal string "null" is logged but not shown.
        if (msg != "null") {
            toast(msg)
        }

    }


    override fun onThirdLoginSuccess(thirdInfo: ThirdLoginBean?) {
        Log.e(TAG, "onThirdLoginSuccess 登录类型: " + AppConfig.getLoginType())
        // A missing bean ends the attempt with a generic error.
        if (thirdInfo == null) {
            toast(getString(R.string.unknownError))
            return
        }
        // Stored before authLogin because the -100 branch of the observer reads it back to fill
        // BindEmailActivity.
        UserManager.setThirdLoginInfo(thirdInfo)
        Log.e(TAG, "onThirdLoginSuccess 账号邮箱:" + thirdInfo.email)
        mLoginViewModel.authLogin(AppConfig.getLoginType(), thirdInfo, "", "login")
    }

    override fun whenEditLoseFocus(event: MotionEvent) {
        super.whenEditLoseFocus(event)

        // getLocationInWindow fills the array with the list's left and top in window coordinates;
        // the right and bottom edges come from adding its width and height.
        val outRect = intArrayOf(0, 0)
        mBinding.rvForecast.getLocationInWindow(outRect)
        val xy = outRect

        val x = xy[0]
        val y = xy[1]

        val height = mBinding.rvForecast.height + y
        val width = mBinding.rvForecast.width + x

        // isTouchView is true when the touch lies outside the list bounds; for a list at (0, 400)
        // sized 300 by 200, a touch at (150, 700) is below 600, so the result is true and the list
        // is hidden.
        val isTouchView = !(event.x > x && event.x < width && event.y > y && event.y < height)
        AppLogger.log("rowan", "isTouchView:${isTouchView}")
        if (isTouchView) {
            mBinding.rvForecast.visibility = View.GONE
        }
    }


    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

}

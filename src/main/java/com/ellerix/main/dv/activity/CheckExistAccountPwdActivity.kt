/*
 * Asks for the password of an existing account after a third-party sign-in, showing the name,
 * email, provider icon and avatar taken from the intent. The password field is capped at 16
 * characters and checked when it loses focus, and OK is enabled only from 6 characters up. Tapping
 * OK sends the email and password to checkAccountPassword, and a 512 on the string-resource
 * channel then calls authBindEmail with the same email, the typed password and
 * UserManager.thirdLoginInfo.state. The type-label channel either closes the screen or redirects
 * to BindEmailActivity.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.dv.viewmodel.CheckExistAccountPwdViewModel
import com.ellerix.main.R
import app.support.ImageLoader
import app.viewmodel.LoginViewModel
import app.viewmodel.TypeWithStringRes
import com.ellerix.main.databinding.ActivityCheckExistAccountPwdBinding
import com.ellerix.main.model.UserManager

class CheckExistAccountPwdActivity : BasicActivity<ActivityCheckExistAccountPwdBinding>(),
    View.OnFocusChangeListener {

    /**
     * Copied from the intent in initView and forwarded to BindEmailActivity on redirect. The photo
     * URL is read under "photo_url" but passed on under "photoUrl".
     */
    private var photoUrl: String? = null
    private var username: String? = null
    private var provider: String? = null

    /**
     * Used here only for the two password checks in onFocusChange.
     */
    private val mLoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private val mCheckExistAccountPwdVM by lazy {
        ViewModelProvider(this).get(CheckExistAccountPwdViewModel::class.java)
    }

    override fun getViewBinding(): ActivityCheckExistAccountPwdBinding {
        return ActivityCheckExistAccountPwdBinding.inflate(layoutInflater)
    }


    override fun initView() {
        setTranslucentStatus()

        mBinding.ivBack.setOnClickListener {
            this.finish()
        }
        // Missing extras become empty strings. After this block the three fields hold non-null
        // values, and a provider matching neither key leaves ivProvider without an icon.
        photoUrl = intent.getStringExtra("photo_url") ?: ""
        username = intent.getStringExtra("username") ?: ""
        provider = intent.getStringExtra("provider") ?: ""
        // Captured by the 512 branch below, so authBindEmail gets the intent email. The OK click
        // reads tvEmail, which is set from this same value.
        var email = intent.getStringExtra("email") ?: ""
        mBinding.tvName.text = username
        mBinding.tvEmail.text = email
        if (provider == AppConfig.getGoogleProviderKey()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.google_icon)
        } else if (provider == AppConfig.getFacebookProviderKey()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.facebook_icon)
        }
        // An empty URL loads the default avatar directly. Otherwise loadImage gets the URL
        // together with default_avatar.
        if (photoUrl.isNullOrEmpty()){
            ImageLoader.loadDrawable(mBinding.ivHeader, R.drawable.default_avatar)
        }else{
            ImageLoader.loadImage(mBinding.ivHeader, photoUrl ?: "", R.drawable.default_avatar)
        }
        initListener()

        // Dispatches on numeric type codes: -1 shows the unknown-error toast and 352/368 show or
        // hide loading. 409 puts the given string resource under the password field, and 512
        // starts the bind step. Any other code is ignored.
        mCheckExistAccountPwdVM.observeStringRes(this) {
            when (it.type) {
                -1 -> {
                    toast(getString(R.string.unknownErrorTip))
                }

                352 -> {
                    showLoading()
                }

                368 -> {
                    hideLoading()
                }

                409 -> {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, it.stringRes)
                }

                512 -> {
                    // Reads the password from the field when 512 arrives, not the value submitted
                    // on OK, so an edit made while waiting changes what is sent.
                    mCheckExistAccountPwdVM.authBindEmail(
                        email,
                        mBinding.etPwd.text.toString(),
                        UserManager.thirdLoginInfo.state
                    )
                }
            }

        }
        // On the second channel, 512 finishes the screen. Codes 462, 464, 465 and 467 each toast,
        // open BindEmailActivity with photo, username and provider (no email) and finish, so Back
        // does not return here. 461 only toasts.
        mCheckExistAccountPwdVM.observeTypeLabel(this) {
            when (it.type) {
                512 -> {
                    this.finish()

                }

                465 -> {
                    //"The google account has bound other account!"
                    toast("The google account has bound other account!")
                    // 跳往绑定邮箱页面
                    val bindEmailIntent = Intent(this, BindEmailActivity::class.java)
                    bindEmailIntent.putExtra("photoUrl", photoUrl)
                    bindEmailIntent.putExtra("username", username)
                    bindEmailIntent.putExtra("provider", provider)
                    startActivity(bindEmailIntent)
                    finish()
                }

                462 -> {
                    // "The email has bound the google account!"
                    toast("The email has bound the google account!")
                    // 跳往绑定邮箱页面
                    val bindEmailIntent = Intent(this, BindEmailActivity::class.java)
                    bindEmailIntent.putExtra("photoUrl", photoUrl)
                    bindEmailIntent.putExtra("username", username)
                    bindEmailIntent.putExtra("provider", provider)
                    startActivity(bindEmailIntent)
                    finish()
                }

                467 -> {
                    // "The facebook account has bound other account!"
                    toast("The facebook account has bound other account!")
                    // 跳往绑定邮箱页面
                    val bindEmailIntent = Intent(this, BindEmailActivity::class.java)
                    bindEmailIntent.putExtra("photoUrl", photoUrl)
                    bindEmailIntent.putExtra("username", username)
                    bindEmailIntent.putExtra("provider", provider)
                    startActivity(bindEmailIntent)
                    finish()
                }

                464 -> {
                    //"The email has bound the facebook account!"
                    toast("The email has bound the facebook account!")
                    // 跳往绑定邮箱页面
                    val bindEmailIntent = Intent(this, BindEmailActivity::class.java)
                    bindEmailIntent.putExtra("photoUrl", photoUrl)
                    bindEmailIntent.putExtra("username", username)
                    bindEmailIntent.putExtra("provider", provider)
                    startActivity(bindEmailIntent)
                    finish()
                }

                461 -> {
                    //some error,please try again!
                    toast("some error,please try again!")
                }

                352 -> {
                    showLoading()
                }

                368 -> {
                    hideLoading()
                }

                -1 -> {
                    toast(getString(R.string.unknownErrorTip))
                }
            }
        }

        // Sets the initial button state, so OK starts disabled while the field is empty.
        checkPwdEnable()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses a loading indicator left by a 352 that never got its 368 before the activity
        // ended.
        hideLoading()
    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // Reacts only to etPwd. On focus loss, an empty field shows the empty tip and returns
        // early. Otherwise the validity check runs before the format check, so at most one tip is
        // shown.
        when (v) {

            mBinding.etPwd -> {
                mBinding.etPwd.updateRightDrawableForFocus(hasFocus)
                if (!hasFocus) {
                    if (mBinding.etPwd.text.isNullOrEmpty()) {
                        updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdEmptyTip)
                        return
                    }
                }
                //密码输入错误，应该显示密码框弹出错误提示框
                if (!hasFocus) {
                    if (!mLoginViewModel.isPasswordValid(mBinding.etPwd.text)) {
                        updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdInvalidTip)
                    } else if (!mLoginViewModel.isPasswordFormatValid(mBinding.etPwd.text)) {
                        updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdFormatTip)
                    }
                }


            }
        }
    }


    private fun initListener() {
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Pasting 20 characters keeps the first 16. setText runs this watcher again with
                // 16 characters, which passes this check, and the caret is moved to the end.
                if (s != null && s.length > 16) {
                    val maxInput = s.toString().substring(0, 16)
                    mBinding.etPwd.setText(maxInput)
                    mBinding.etPwd.setSelection(mBinding.etPwd.length()) // 设置光标至末尾
                }
                // Any edit clears the shown tip and refreshes whether OK is enabled.
                updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
                checkPwdEnable()
            }
        })

        mBinding.tvOk.setOnClickListener {
            // Repeats the length rule at click time and returns without a request when it fails.
            if (!checkPwdEnable()) {
                return@setOnClickListener
            }
            val email = mBinding.tvEmail.text.toString()
            val pwd = mBinding.etPwd.text.toString()

            mCheckExistAccountPwdVM.checkAccountPassword(
                email,
                pwd
            )
        }
    }


    private fun checkPwdEnable(): Boolean {
        // True only from 6 characters up, so 5 characters disables OK and 6 enables it. The
        // 16-character ceiling comes from the watcher, and the !! follows the null-or-empty check.
        val enable = !(mBinding.etPwd.text.isNullOrEmpty())
                && mBinding.etPwd.text!!.length >= 6
        mBinding.tvOk.isEnabled = enable
        return enable
    }
}

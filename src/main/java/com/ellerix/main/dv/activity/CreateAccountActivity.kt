/*
 * Lets a user who arrived from a third-party sign-in set a password for the email shown on screen,
 * then submits the email, the password and the stored third-party state through
 * CheckExistAccountPwdViewModel. initView reads the intent extras, fills the header, wires
 * listeners through initListener and subscribes to the view model's typed results. Each result
 * code maps to a toast, an inline password tip, a loading toggle, closing the screen or moving to
 * BindEmailActivity. checkPwdEnable keeps the OK button in step with the password length on every
 * edit, on submit and once at startup.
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
import com.ellerix.main.databinding.ActivityCreateAccountBinding
import com.ellerix.main.model.UserManager

class CreateAccountActivity : BasicActivity<ActivityCreateAccountBinding>(), View.OnFocusChangeListener {


    /**
     * These three values are filled from the launching intent in initView and passed on unchanged
     * whenever the screen hands off to BindEmailActivity.
     */
    private var username: String? = null
    private var photoUrl: String? = null
    private var provider: String? = null
    /**
     * Used only for the password rules in onFocusChange, so the lazy instance is created on its
     * first use there.
     */
    private val mLoginViewModel: LoginViewModel by lazy {
        ViewModelProvider(this).get(LoginViewModel::class.java)
    }

    private val mCheckExistAccountPwdVM by lazy {
        ViewModelProvider(this).get(CheckExistAccountPwdViewModel::class.java)
    }



    /**
     * OK is enabled only at 6 or more characters, and null text counts as 0. The same flag is
     * returned so the click handler can stop early; for example, 5 characters disables the button
     * and blocks submit.
     */
    private fun checkPwdEnable(): Boolean {
        val b = (mBinding.etPwd.text?.length ?: 0) >= 6
        mBinding.tvOk.isEnabled = b
        return b
    }

    private fun initListener() {
        mBinding.etPwd.onFocusChangeListener = this
        mBinding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Caps the input at 16 characters, so pasting 20 keeps the first 16. setText fires
                // this watcher again, and that second pass sees 16 characters and skips the trim.
                if (s != null && s.length > 16) {
                    mBinding.etPwd.setText(s.toString().substring(0, 16))
                    mBinding.etPwd.setSelection(mBinding.etPwd.length()) //设置光标在最后

                }
                // Any edit hides the tip, so a stale error disappears while the user types.
                updateTipTvHide(mBinding.tvPwdTip, mBinding.etPwd)
                checkPwdEnable()
            }
        })
        mBinding.tvOk.setOnClickListener {
            if (!checkPwdEnable()) {
                return@setOnClickListener
            }
            // The email is read from the displayed text view, not from the intent, and the state
            // comes from UserManager's third-party login info. Results arrive through the observer
            // registered in initView.
            mCheckExistAccountPwdVM.authBindEmail(
                mBinding.tvEmail.text.toString(),
                mBinding.etPwd.text.toString(),
                UserManager.thirdLoginInfo.state
            )

        }

        // Forwards the same three extras and finishes, so pressing back does not return here. The
        // email is not forwarded.
        mBinding.tvOther.setOnClickListener {
            val intent = Intent(this, BindEmailActivity::class.java)
            intent.putExtra("photo_url", photoUrl)
            intent.putExtra("username", username)
            intent.putExtra("provider", provider)
            startActivity(intent)
            finish()
        }
    }

    override fun initView() {
        setTranslucentStatus()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        photoUrl = intent.getStringExtra("photo_url")
        username = intent.getStringExtra("username")
        provider = intent.getStringExtra("provider")
        val email = intent.getStringExtra("email")

        // Any other provider value leaves the provider icon view unchanged.
        if (provider == AppConfig.googleProviderKey) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.google_icon)
        } else if (provider == AppConfig.facebookProviderKey) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.facebook_icon)
        }

        if (photoUrl.isNullOrEmpty()) {
            ImageLoader.loadDrawable(mBinding.ivHeader, R.drawable.default_avatar)
        } else {
            ImageLoader.loadImage(mBinding.ivHeader, photoUrl ?: "", R.drawable.default_avatar)
        }
        mBinding.tvName.text = username
        mBinding.tvEmail.text = email

        initListener()

        // Codes not listed here are ignored. 409 puts the returned string resource into the
        // password tip, while 352 and 368 show and hide loading.
        mCheckExistAccountPwdVM.observeTypeLabel(this) {
            when (it.type) {
                -1 -> {
                    toast(getString(R.string.errorUnknown))
                }
                409 -> {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, it.stringRes)
                }
                512 -> {
                    finish()
                }
                // 462 and 464 differ only in their toast text. Both replace this screen with
                // BindEmailActivity, carrying the same extras as the tvOther handler.
                464 -> {
                    toast("The member account has been linked to another Facebook account")
                    val intent = Intent(this, BindEmailActivity::class.java)
                    intent.putExtra("photo_url", photoUrl)
                    intent.putExtra("username", username)
                    intent.putExtra("provider", provider)
                    startActivity(intent)
                    finish()
                }
                467 -> {
                    toast("The current Facebook account is already bound to another member account")
                }
                462 -> {
                    toast("The member account has been linked to another Google account")
                    val intent = Intent(this, BindEmailActivity::class.java)
                    intent.putExtra("photo_url", photoUrl)
                    intent.putExtra("username", username)
                    intent.putExtra("provider", provider)
                    startActivity(intent)
                    finish()
                }
                465 -> {
                    toast("The current Google account is already bound to another member account")
                }
                352 -> {
                    showLoading()
                }
                368 -> {
                    hideLoading()
                }
                461 -> {
                    toast("some error,please try again!")
                }

            }
        }
        // Sets the starting button state, which is disabled unless the field already holds at
        // least 6 characters.
        checkPwdEnable()
    }



    override fun getViewBinding(): ActivityCreateAccountBinding {
        return ActivityCreateAccountBinding.inflate(layoutInflater)
    }

    /**
     * Checks run only when focus is lost, in order: empty, format, then length. Only the first
     * failing rule is reported, shown in the same tip as code 409.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        when (v) {
            mBinding.etPwd -> {
                mBinding.etPwd.updateRightDrawableForFocus(hasFocus)
                if (!hasFocus && mBinding.etPwd.text.isNullOrEmpty()) {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdEmptyTip)
                } else if (!hasFocus && !mLoginViewModel.isPasswordValid(mBinding.etPwd.text)) {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdFormatTip)
                } else if (!hasFocus && !mLoginViewModel.isPasswordFormatValid(mBinding.etPwd.text)) {
                    updateTipTvShow(mBinding.tvPwdTip, mBinding.etPwd, R.string.pwdNotAllowedTip)
                }
            }
        }
    }

    /**
     * Hides loading when the screen closes after a 352 with no matching 368, for example through
     * the finish on 512.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }
}

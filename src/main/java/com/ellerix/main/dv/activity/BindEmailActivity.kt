/*
 * Collects an email to bind and routes the user on the server's answer. A text watcher strips
 * spaces and keeps the OK button's enabled state in step with the field. Tapping OK passes the
 * email and an AppConfig key to BindEmailViewModel.checkEmailRegister. Results arrive through
 * observeCheckState as EmailCheckState values whose type code picks a tip, a toast, the loading
 * indicator or the next screen. The photo URL, username, provider and email are forwarded under
 * the same extra keys.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import app.dv.viewmodel.BindEmailViewModel
import app.dv.viewmodel.EmailCheckState
import com.ellerix.main.R
import app.support.ImageLoader
import com.ellerix.main.databinding.ActivityBindEmailBinding

class BindEmailActivity: BasicActivity<ActivityBindEmailBinding>(), View.OnFocusChangeListener {

    /**
     * Built lazily on first access and scoped to this activity through ViewModelProvider, so it
     * outlives configuration changes.
     */
    private val mBindEmailVM by lazy { ViewModelProvider(this)[BindEmailViewModel::class.java] }
    /**
     * Any non-empty text counts, with no format check, so "a" enables OK. The flag is returned so
     * the click handler can stop early.
     */
    private fun checkEmail(): Boolean {
        val isEmailAvailable = (mBinding.etEmail.text?.length ?: 0) > 0
        mBinding.tvOk.isEnabled = isEmailAvailable
        return isEmailAvailable
    }

    private fun initListener() {
        mBinding.etEmail.onFocusChangeListener = this
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // setText fires afterTextChanged again with the stripped text, and that second
                // pass takes the else branch to update the tip and button. For example, "a b"
                // becomes "ab". setSelection moves the cursor to the end because setText resets
                // it.
                if (s != null && s.contains(' ',true)) {
                    mBinding.etEmail.setText(s.toString().replace(" ", "",false))
                    mBinding.etEmail.setSelection(mBinding.etEmail.length())
                } else {
                    updateTipTvHide(mBinding.tvEmailTip, mBinding.etEmail)
                    checkEmail()
                }
            }
        })
    }

    override fun initView() {
        setTranslucentStatus()
        // Missing extras become empty strings, so an absent provider leaves ivProvider untouched
        // unless it equals one of AppConfig's values.
        val photoUrl = intent.getStringExtra("photo_url") ?: ""
        val username = intent.getStringExtra("username") ?: ""
        val provider = intent.getStringExtra("provider") ?: ""
        if (provider == AppConfig.getGoogleProvider()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.google_logo)
        } else if (provider == AppConfig.getOtherProvider()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.other_logo)
        }

        if (photoUrl.isEmpty()) {
            ImageLoader.loadDrawable(mBinding.ivHeader, R.drawable.avatar_default)
        } else {
            ImageLoader.loadImage(mBinding.ivHeader, photoUrl, R.drawable.avatar_default)
        }

        mBinding.tvName.text = username

        initListener()

        mBinding.tvOk.setOnClickListener {
            // Blocks a tap on an empty field, and checkEmail also refreshes the button state.
            if (!checkEmail()) {
                return@setOnClickListener
            }
            mBindEmailVM.checkEmailRegister(mBinding.etEmail.text.toString(), AppConfig.getBindEmailKey())
        }
        mBinding.ivBack.setOnClickListener { finish() }

        mBindEmailVM.observeCheckState(this) {
            // Codes without a branch are ignored. -412 shows the state's stringRes as a tip under
            // the field, and 352 and 368 show and hide loading.
            when (it.type) {
                -412 -> {
                    updateTipTvShow(mBinding.tvEmailTip, mBinding.etEmail, it.stringRes)
                }
                -1 -> toast(getString(R.string.errorMessage))
                368 -> hideLoading()
                352 -> showLoading()
                410 -> {
                    val intent = Intent(this, CreateAccountActivity::class.java)
                    intent.putExtra("photo_url", photoUrl)
                    intent.putExtra("username", username)
                    intent.putExtra("provider", provider)
                    // The email is read from the field when the result arrives, not when OK was
                    // tapped.
                    intent.putExtra("email", mBinding.etEmail.text.toString())
                    startActivity(intent)
                    finish()
                }
                412 -> {
                    // A 412 with no bean is reported as an error. Otherwise isHas_bind_provider
                    // selects CheckExistAccountPwdActivity when false and BindAnotherEmailActivity
                    // when true, and each path finishes this screen.
                    if (null == it.bean) {
                        toast(getString(R.string.errorMessage))
                        return@observeCheckState
                    }
                    if (!it.bean!!.isHas_bind_provider) {
                        val intent = Intent(this, CheckExistAccountPwdActivity::class.java)
                        intent.putExtra("photo_url", photoUrl)
                        intent.putExtra("username", username)
                        intent.putExtra("provider", provider)
                        intent.putExtra("email", mBinding.etEmail.text.toString())
                        startActivity(intent)
                        finish()
                    } else {
                        val intent = Intent(this, BindAnotherEmailActivity::class.java)
                        intent.putExtra("photo_url", photoUrl)
                        intent.putExtra("username", username)
                        intent.putExtra("provider", provider)
                        intent.putExtra("email", mBinding.etEmail.text.toString())
                        startActivity(intent)
                        finish()
                    }
                }
            }
        }

        // Runs once at setup so OK starts disabled for an empty field before any text change
        // fires.
        checkEmail()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called after super to clear any loading shown by a 352 state that had no following 368.
        hideLoading()
    }

    override fun getViewBinding(): ActivityBindEmailBinding {
        return ActivityBindEmailBinding.inflate(layoutInflater)
    }

    /**
     * Registered on etEmail in initListener, and the check on v limits it to that field.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (v == mBinding.etEmail && !hasFocus && (null == mBinding.etEmail.text || mBinding.etEmail.text?.length == 0)) {
            // Fires only when the field loses focus while empty. It posts a -412 state carrying the
            // empty-email message and no bean.
            mBindEmailVM.emailCheckState.value = EmailCheckState(-412, R.string.emailEmpty, null)
        }
    }
}

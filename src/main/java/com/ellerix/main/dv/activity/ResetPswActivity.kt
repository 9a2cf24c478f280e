/*
 * Runs a password-reset screen where the user enters an email, requests a code, then submits that
 * code with a new password typed twice. Text watchers strip spaces, cut password fields to 16
 * characters and call checkConfirm, which enables the send and submit buttons from the current
 * field values. Losing focus on a field posts a RestState error into vm.state. The observer
 * registered in setObserve turns each state type into loading, a toast, finishing, or a tip shown
 * under one field.
 */
package com.ellerix.main.dv.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.ellerix.main.databinding.ActivityForgetPswBinding
import com.ellerix.main.R
import app.viewmodel.RestPswViewModel
import app.viewmodel.RestState

class ResetPswActivity : BasicActivity<ActivityForgetPswBinding>(),
    View.OnFocusChangeListener {

    /**
     * Created lazily through ViewModelProvider, so it is scoped to this activity and is first
     * built when a listener or setObserve touches vm.
     */
    private val vm: RestPswViewModel by lazy {
        ViewModelProvider(this)[RestPswViewModel::class.java]
    }

    override fun initView() {
        setTranslucentStatus()

        mBinding!!.btSend.setOnClickListener {
            // The countdown starts and the code is sent only when the email passes isEmailValid.
            var flag = vm.isEmailValid(mBinding!!.etEmail.text)
            if (!flag) return@setOnClickListener
            mBinding!!.btSend.startCountDown()
            vm.sendCode(mBinding!!.etEmail.text)
        }

        mBinding!!.ivBack.setOnClickListener { finish() }

        mBinding!!.tvToLogin.setOnClickListener { finish() }

        // Only email, code and password are sent; the confirmation field is enforced solely
        // through btnSub being enabled by checkConfirm.
        mBinding!!.btnSub.setOnClickListener {
            vm.resetPsw(
                mBinding!!.etEmail.text.toString(),
                mBinding!!.etCode.text.toString(),
                mBinding!!.etPwd.text.toString()
            )
        }

        // All four fields share this activity as focus listener; onFocusChange tells them apart by
        // view identity.
        mBinding!!.etEmail.onFocusChangeListener = this
        mBinding!!.etPwd.onFocusChangeListener = this
        mBinding!!.etPwdConfirm.onFocusChangeListener = this
        mBinding!!.etCode.onFocusChangeListener = this
        setObserve()
        setTextListener()
    }

    override fun getViewBinding(): ActivityForgetPswBinding {
        return ActivityForgetPswBinding.inflate(layoutInflater)
    }

    private fun setTextListener() {
        //去空格
        mBinding!!.etPwdConfirm.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // setText here runs this watcher again with the stripped text, and that second
                // pass goes through the else branch. For example, "ab c" becomes "abc", which then
                // updates the tip and buttons.
                if (s != null && s.contains(' ', true)) {
                    mBinding!!.etPwdConfirm.setText(
                        s.toString().replace(" ", ""))
                    // Moves the cursor back to the end after setText.
                    mBinding!!.etPwdConfirm.setSelection(mBinding!!.etPwdConfirm.length())
                } else {
                    // A 20-character entry is cut to its first 16. This pass still goes on to the
                    // tip and checkConfirm, and the setText call fires the watcher once more.
                    if (s != null && s.length > 16){
                        mBinding!!.etPwdConfirm.setText(s.toString().substring(0, 16))
                        mBinding!!.etPwdConfirm.setSelection(16)
                    }
                    mBinding!!.tvPwdConfirmTip.updateTipTvHide(mBinding!!.etPwdConfirm)
                    checkConfirm()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        //去空格
        mBinding!!.etEmail.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.contains(' ', true)) {
                    mBinding!!.etEmail.setText(s.toString().replace(" ", ""))
                    mBinding!!.etEmail.setSelection(mBinding!!.etEmail.length())
                } else {
                    mBinding!!.tvEmailTip.updateTipTvHide(mBinding!!.etEmail)
                    checkConfirm()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mBinding!!.etPwd.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // There is no else here, unlike the other two watchers, so after stripping spaces
                // this pass still runs the length cap, tip update and mismatch check, and the
                // nested pass from setText runs them again.
                if (s != null && s.contains(' ', true)) {
                    mBinding!!.etPwd.setText(s.toString().replace(" ", ""))
                    mBinding!!.etPwd.setSelection(mBinding!!.etPwd.length())
                }
                if (s != null && s.length > 16){
                    mBinding!!.etPwd.setText(s.toString().substring(0, 16))
                    mBinding!!.etPwd.setSelection(mBinding!!.etPwd.length())
                }
                mBinding!!.tvPwdTip.updateTipTvHide(mBinding!!.etPwd)
                checkConfirm()

                // Changing the password re-checks a non-empty confirmation: if it matches, its tip
                // is hidden, otherwise a 411 mismatch tip is posted. If the confirmation is empty,
                // nothing happens.
                if (mBinding!!.etPwdConfirm.text.toString().isNotEmpty() &&
                    mBinding!!.etPwdConfirm.text.toString() == mBinding!!.etPwd.text.toString()){
                    mBinding!!.tvPwdConfirmTip.updateTipTvHide(mBinding!!.etPwdConfirm)
                    checkConfirm()
                } else if (mBinding!!.etPwdConfirm.text.toString().isNotEmpty() &&
                    mBinding!!.etPwdConfirm.text.toString() != mBinding!!.etPwd.text.toString()){
                    vm.state.postValue(RestState(411, R.string.pwdMismatchTip))
                    checkConfirm()
                }
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        mBinding!!.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                checkConfirm()
            }

            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * Reads all four fields on every call, so the buttons always reflect the latest text whichever
     * field changed.
     */
    private fun checkConfirm(): Boolean {
        var email = mBinding!!.etEmail.text
        var code = mBinding!!.etCode.text
        var pwd = mBinding!!.etPwd.text
        var pwdConfirm = mBinding!!.etPwdConfirm.text

        // The send button depends only on the email, so it is re-enabled as the email changes.
        mBinding!!.btSend.isEnabled = vm.isEmailValid(email)

        // With a valid email, both password fields holding the same accepted password and an empty
        // code, this is false; typing one code character makes it true.
        var b =
            (vm.isEmailValid(email)
                    && vm.isPasswordValid(pwd)
                    && pwd.toString() == pwdConfirm.toString()
                    && !TextUtils.isEmpty(code))
        mBinding!!.btnSub.isEnabled = b
        return b
    }

    private fun setObserve() {
       // Negative types drive loading and errors, 8 means success, and 409 to 412 map to the
       // password, code, confirmation and email tips. Any other type is ignored.
       vm.observe(this) {
           when (it.type) {
               -102 -> {
                   hideLoading()
               }

               -101 -> {
                   showLoading()
               }

               -1 -> {
                   toast(getString(R.string.msgError))
               }

               10 -> {
                   toast(getString(R.string.msgRequestFailed))
               }

               8 -> {
                   toast(getString(R.string.msgResetSuccess))
                   // On success the screen closes right after the toast.
                   finish()
               }

               412 -> {
                   mBinding!!.tvEmailTip.updateTipTvShow(mBinding!!.etEmail, it.stringRes)
               }

               410 -> {
                   mBinding!!.tvCodeTip.updateTipTvShow(mBinding!!.etCode, it.stringRes)
               }

               409 -> {
                   mBinding!!.tvPwdTip.updateTipTvShow(mBinding!!.etPwd, it.stringRes)
               }

               411 -> {
                   mBinding!!.tvPwdConfirmTip.updateTipTvShow(mBinding!!.etPwdConfirm, it.stringRes)
               }
           }
       }
    }

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (view == mBinding!!.etEmail) {
            // An empty email posts the empty tip and returns early, so the invalid-format tip
            // cannot overwrite it. checkConfirm is called here because the return skips the final
            // call.
            if (!hasFocus && mBinding!!.etEmail.text.isNullOrEmpty()){
                vm.state.postValue(RestState(412, R.string.emailEmptyTip))
                checkConfirm()
                return
            }

            if (!hasFocus && !vm.isEmailValid(mBinding!!.etEmail.text)) {
                vm.state.postValue(RestState(412, R.string.emailInvalidTip))
            }
        }else if (view == mBinding!!.etPwd) {
            // The right drawable is updated on both gaining and losing focus, before any
            // validation.
            mBinding!!.etPwd.updateRightDrawableForFocus(hasFocus)

            if (!hasFocus && mBinding!!.etPwd.text.isNullOrEmpty()){
                vm.state.postValue(RestState(409, R.string.pwdEmptyTip))
                checkConfirm()
                return
            }

            // The length tip from isPasswordFormatValid takes priority; the format tip from
            // isPasswordValid is posted only if the first check passes, so one blur shows at most
            // one tip.
            if (!hasFocus && !vm.isPasswordFormatValid(mBinding!!.etPwd.text)) {
                vm.state.postValue(RestState(409, R.string.pwdLengthTip))
            } else if (!hasFocus && !vm.isPasswordValid(mBinding!!.etPwd.text)){
                vm.state.postValue(RestState(409, R.string.pwdFormatTip))
            }
        } else if (view == mBinding!!.etPwdConfirm) {
            mBinding!!.etPwdConfirm.updateRightDrawableForFocus(hasFocus)

            // Blurring the confirmation first tests the main password field's format, then
            // compares the two fields' contents with contentEquals.
            if (!hasFocus &&
                !vm.isPasswordFormatValid(mBinding!!.etPwd.text)
            ) {
                vm.state.postValue(RestState(411, R.string.pwdFormatTip))
            } else if (!hasFocus &&
                !mBinding!!.etPwd.text.contentEquals(mBinding!!.etPwdConfirm.text)
            ) {
                vm.state.postValue(RestState(411, R.string.pwdMismatchTip))
            }
        } else if (view == mBinding!!.etCode) {
            // The code field is only checked for being empty.
            if (!hasFocus && mBinding!!.etCode.text.isNullOrEmpty())
                vm.state.postValue(RestState(410, R.string.codeEmptyTip))
        }
        // Reached on both gaining and losing focus for every field, except after the early returns
        // above.
        checkConfirm()
    }
}

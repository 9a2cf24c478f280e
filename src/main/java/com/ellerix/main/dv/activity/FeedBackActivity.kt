/*
 * Collects a feedback message and contact email, checks them, and sends them with a request
 * signature through the shared MainViewModel. Every keystroke in either field re-runs checkSubmit,
 * which turns the submit button on or off. A click validates the fields and checks the network,
 * then builds the full message and its signature and hands both to submitFeedback. The callback
 * picks a toast and either closes the screen after two seconds or logs a failure. Leaving with any
 * typed text goes through a confirm dialog, whether the user taps the back arrow or the system
 * back button.
 */
package com.ellerix.main.dv.activity

import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellerix.main.R
import app.util3.VisitorUtil
import app.util5.HashUtils
import app.util5.NetworkState
import app.util5.StatisticsUtil
import app.bean.AppLogger
import app.ui.BackDialog
import app.viewmodel.MainViewModel
import com.ellerix.main.databinding.ActivityFeedBackBinding
import com.ellerix.main.model.UserManager
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedBackActivity : BasicActivity<ActivityFeedBackBinding>() {
    companion object {
        private const val TAG = "FeedBackActivity"
    }

    /**
     * Created on first use, so the ViewModel is only looked up once the user actually submits.
     */
    private val mainVm: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Confirm closes the screen and throws the typed text away; cancel does nothing, so the form
     * stays as it was.
     */
    private val backDialog: BackDialog by lazy {
        BackDialog(this, object : BackDialog.ConfirmCancelListener {
            override fun confirm() {
                finish()
            }

            override fun cancel() {
            }
        })
    }

    override fun initView() {
        StatisticsUtil.instance.logEvent(
            this, "FeedBack",
            mapOf("FeedBack" to "FeedBack_click"),
        )

        setTranslucentStatus()
        // Runs before the email is prefilled and before the watchers are attached, so the button
        // starts disabled; the prefill itself doesn't trigger checkSubmit, but the next edit to
        // either field does.
        checkSubmit()

        if (UserManager.isLogin()) {
            mBinding.etEmail.setText(UserManager.getEmail())
        }
        mBinding.etContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkSubmit()
            }
        })
        mBinding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                checkSubmit()
            }
        })
        mBinding.btnSubmit.setOnClickListener {
            StatisticsUtil.instance.logEvent(
                this@FeedBackActivity, "FeedBack",
                mapOf("FeedBack" to "FeedBack_submit")
            )

            val mail = mBinding.etEmail.text.toString()
            val content = mBinding.etContent.text.toString()
            // Stricter than checkSubmit: whitespace-only fields pass the enable check but are
            // rejected here, as is a message identical to the email.
            if (content.isBlank() || mail.isBlank()
                || content.equals(mail)
            ) {
                toast(getString(R.string.input_empty))
                recordFail()
                return@setOnClickListener
            }

            if (NetworkState.isNetworkAvailable()) {
                showLoading()

                // The sent text carries the logged-in email, the visitor name and the user's
                // content together in one string, each behind its own label.
                val totalContent =
                    "登录邮箱:" + UserManager.getEmail() + ", 游客邮箱:" +
                        VisitorUtil.instance.buildVisitorName(this@FeedBackActivity) +
                        ", 反馈内容： " + content

                AppLogger.d(
                    TAG,
                    "totalContent = $totalContent"
                )

                // The signature covers the combined text, not just the raw content, and the email
                // exactly as typed; the server presumably recomputes it from the same fields.
                val sin = genSin(totalContent, mBinding.etEmail.text.toString())
                mainVm.submitFeedback(
                    mail, totalContent, sin
                ) { status, msg ->
                    hideLoading()
                    // Success needs status 1 and a null message; status 1 with a message, or any
                    // status other than 0 or 1, only hides the loading indicator.
                    if (status == 1 && msg == null) {
                        toast(getString(R.string.submit_success))
                        StatisticsUtil.instance.logEvent(
                            this@FeedBackActivity, "FeedBack",
                            mapOf("FeedBack" to "FeedBack_submitSuccess")
                        )
                        delayRun(2 * 1000L) {
                            finish()
                        }
                        return@submitFeedback
                    }

                    if (status == 0) {
                        recordFail()
                        // Only this exact server message maps to the email-format toast; every
                        // other status-0 reply shows the generic network error.
                        if (msg == "客户邮箱格式不正确") {
                            toast(getString(R.string.email_format_error))
                            return@submitFeedback
                        }

                        toast(getString(R.string.network_error))
                        return@submitFeedback
                    }
                }
            } else {
                toast(getString(R.string.network_error))
                recordFail()
            }
        }
        mBinding.ivBack.setOnClickListener {
            // Any typed character, even a space, triggers the confirm dialog instead of closing
            // straight away.
            if (mBinding.etContent.text.length > 0 || mBinding.etEmail.text.length > 0) {
                backDialog.show()
                return@setOnClickListener
            }
            finish()
        }
    }

    override fun getViewBinding(): ActivityFeedBackBinding {
        return ActivityFeedBackBinding.inflate(layoutInflater)
    }

    override fun onBackPressed() {
        if (mBinding.etContent.text.length > 0 || mBinding.etEmail.text.length > 0) {
            // The check stops a repeated back press from calling show again while the dialog is
            // already up.
            if (!backDialog.isShowing) {
                backDialog.show()
            }
            return
        }
        finish()
    }

    private fun checkSubmit() {
        val content = mBinding.etContent.text.toString()
        val email = mBinding.etEmail.text.toString()

        mBinding.btnSubmit.isEnabled = content.isNotEmpty() && email.isNotEmpty()
    }

    /**
     * Runs on lifecycleScope, so the delayed action is cancelled if the activity is destroyed
     * first, and a late finish never fires on a dead screen.
     */
    private fun delayRun(timeMillis: Long, doSomething: () -> Unit): Job {
        return lifecycleScope.launch(Dispatchers.Main) {
            delay(timeMillis)
            doSomething()
        }
    }

    // Request signature: upper-cased digest of the query string including the signing key
    private fun genSin(feedback: String, email: String): String {
        val productName = "dreamvid_android"
        val questionType = "feedback"
        val title = "Feedback"
        val key = "YOUR_SIGN_KEY"
        // Fields are joined in a fixed order with no URL encoding, so a '&' or '=' typed in the
        // content ends up inside the signed string as is.
        val original =
            "content=$feedback&customer_email=$email&pid=YOUR_PRODUCT_ID&product_name=$productName&question_type_name=$questionType&title=$title&key=$key"

        // Any exception while hashing gives an empty signature instead of crashing the click
        // handler.
        return try {
            HashUtils.digestHex(original.toByteArray(Charsets.UTF_8)).toString().uppercase(Locale.ROOT)
        } catch (ex: Exception) {
            ""
        }
    }

    /**
     * Shared by the validation, offline and server-error paths so every failed attempt is counted
     * under one event value.
     */
    private fun recordFail() {
        StatisticsUtil.instance.logEvent(
            this, "FeedBack",
            mapOf("FeedBack" to "FeedBack_submitFail")
        )
    }
}

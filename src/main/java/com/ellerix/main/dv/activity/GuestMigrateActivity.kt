/*
 * Lets a guest user link an email and password to their account. The form checks both fields
 * locally and, only when every check passes, hands them to
 * GuestMigrateViewModel.migrateGuestAccount. Results come back through the view model's state
 * flow. setObserve turns that flow into a loading indicator, a success toast followed by closing
 * the screen, or an error message chosen by code. The bind button stays disabled until both fields
 * hold non-blank text, and editing either field clears its validation tip and rechecks the button.
 */
package com.ellerix.main.dv.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.ellerix.main.databinding.ActivityGuestMigrateBinding
import kotlinx.coroutines.launch
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.StatisticsUtil
import app.dv.viewmodel.GuestMigrateViewModel
import java.util.regex.Pattern

class GuestMigrateActivity : BasicActivity<ActivityGuestMigrateBinding>() {

    val vm: GuestMigrateViewModel by viewModels()

    override fun initView() {
        setTranslucentStatus()
        setObserve()
        // Sets the button's initial enabled state before any text change fires a watcher.
        isBindEnabled()
        binding.ivBack.setOnClickListener { finish() }

        binding.etEmail.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Any edit hides the tip left by a failed check, then rechecks whether the bind
                // button may be enabled.
                binding.tvEmailTip.visibility = View.GONE
                isBindEnabled()
            }

        })
        binding.etPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                binding.tvPwdTip.visibility = View.GONE
                isBindEnabled()
            }

        })
        // Checks run in order: email format, then password length and spaces, then allowed
        // characters. The first failure shows its tip and returns without calling the view model.
        binding.tvBind.setOnClickListener {
            //点击迁移
            StatisticsUtil.logEvent(
                this,
                "linkEmail",
                mapOf("linkEmail" to "LinkEmail_inputEmail")
            )
            // The email is trimmed before it is checked and sent, while the password is used
            // exactly as typed.
            if (!isEmailFormat(binding.etEmail.text.toString().trim())) {
                // Verification fails, email
                binding.tvEmailTip.visibility = View.VISIBLE
                binding.tvEmailTip.text = getString(R.string.email_format_error)
                return@setOnClickListener
            }
            // Because the password is not trimmed, a leading or trailing space fails this check
            // instead of being silently removed.
            if (!isPwdFormat(binding.etPwd.text.toString())) {
                // invalid password
                binding.tvPwdTip.visibility = View.VISIBLE
                binding.tvPwdTip.text = getString(R.string.password_length_error)
                return@setOnClickListener
            }

            if (!isPwdContansSpecial(binding.etPwd.text.toString())) {
                // Password restrictions
                binding.tvPwdTip.visibility = View.VISIBLE
                binding.tvPwdTip.text = getString(R.string.password_special_error)
                return@setOnClickListener
            }
            // Request the background to initiate account rollover
            vm.migrateGuestAccount(binding.etEmail.text.toString().trim(), binding.etPwd.text.toString(), this)
        }

    }

    private fun setObserve() {
        lifecycleScope.launch {
            // Collection stops when the screen drops below STARTED and resumes when it returns, so
            // these UI updates only run while the screen is started.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                vm.state.collect { state ->
                    when (state) {
                        GuestMigrateViewModel.MigrateState.Loading -> {
                            showLoading()
                        }

                        GuestMigrateViewModel.MigrateState.Idle -> {}

                        is GuestMigrateViewModel.MigrateState.Done -> {
                            toast(getString(R.string.migrate_success))
                            StatisticsUtil.logEvent(
                                this@GuestMigrateActivity,
                                "linkEmail",
                                mapOf(
                                    "linkEmail" to
                                        "LinkEmail_success"
                                )
                            )
                            hideLoading()
                            finish()
                        }

                        is GuestMigrateViewModel.MigrateState.Error -> {
                            hideLoading()
                            val code = state.code
                            // -1 and 409 are matched before the range check, so they get their own
                            // messages even if codeRange contains them. Codes outside all three
                            // cases are only logged, leaving the user with no toast once loading
                            // is hidden.
                            when {
                                code == -1 -> toast(getString(R.string.network_error))
                                code == 409 -> toast(getString(R.string.account_exists))
                                code in GuestMigrateViewModel.codeRange -> toast(
                                    getString(R.string.migrate_failed)
                                )

                                else -> AppLogger.e(
                                    TAG,
                                    "迁移失败，错误码：${state.code},cause:${state.message}"
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getViewBinding(): ActivityGuestMigrateBinding {
        return ActivityGuestMigrateBinding.inflate(layoutInflater)
    }

    /**
     * Blank means empty or whitespace only, so a field holding just spaces keeps the button
     * disabled.
     */
    fun isBindEnabled() {
        binding.tvBind.isEnabled =
            !(binding.etEmail.text!!.isBlank() || binding.etPwd.text!!.isBlank())
    }

    //Email format verification
    fun isEmailFormat(email: CharSequence): Boolean {
        if (TextUtils.isEmpty(email)) {
            return false
        }
        // The local part allows letters, digits, plus, hyphen, backslash, dot and underscore. The
        // domain needs one or more dot-terminated labels with hyphens only between characters,
        // then an ending of at least two letters.
        val emailTest = Pattern.compile("^[a-z0-9A-Z+\\-\\\\._]+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)*\\.)+[a-zA-Z]{2,}$")
        return emailTest.matcher(email).matches()
    }

    //Password format verification
    fun isPwdFormat(pwd: CharSequence?): Boolean {
        val pwdCount = pwd?.length
        // 6 until 17 covers 6 through 16, so a 16-character password passes and a 17-character one
        // fails.
        val range = 6 until 17
        if (pwdCount == null || !range.contains(pwdCount)) {
            return false
        }
        // Returns true only when the length fits and no space appears; a null pwd has already
        // returned false above.
        return (pwd?.let { it.contains(" ", true) } != true)
    }

    /***
     * 密码是否只由字母、数字和允许的特殊字符组成
     */
    fun isPwdContansSpecial(pwd: CharSequence?): Boolean {
        // matches() requires every character of the password to come from the listed set, so a
        // single space or non-ASCII letter makes this false.
        val pwdTest = Pattern.compile("[a-zA-Z0-9\\[\\]!\"#\$%&\'()*+,-./:;<=>?@\\\\^_`{|}~]+\$")
        return pwdTest.matcher(pwd).matches()
    }

    companion object {
        private const val TAG = "GuestMigrateActivity"
    }
}

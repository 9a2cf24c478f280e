/*
 * Runs a two-stage account deletion screen. It opens in the confirm layout, and tapping delete
 * asks the view model for a permission result, which is turned into a state that this activity
 * observes. State 0 shows a toast naming the user's email, worded by UserManager.isVip. State 2
 * switches to code entry and rebinds the delete button. There, the send button emails a code, and
 * delete submits that code with a signed timestamp, logging out and finishing with RESULT_OK on
 * success.
 */
package com.ellerix.main.activity

import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import viewmodel.DeleteAccountViewModel
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.databinding.ActivityDeleteAccountBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.R
import kotlinx.coroutines.launch
import api.AccountApi
import signer.Signer
import config.ApiConfig

class DeleteAccountActivity : BaseActivity<ActivityDeleteAccountBinding>() {

    /**
     * Lazy creation defers the provider lookup until first use, after the activity is attached,
     * and scoping it to this activity keeps one view model instance across configuration changes.
     */
    private val viewModel by lazy { ViewModelProvider(this)[DeleteAccountViewModel::class.java] }

    override fun initView() {
        setTranslucentStatus()
        // The observer is tied to this activity's lifecycle, and any state other than 0 or 2
        // leaves the screen unchanged.
        viewModel.getDeleteState().observe(this) {
            // 0: the account still holds product rights, 2: go on to code verification
            when (it) {
                0 -> {
                    if (UserManager.isVip) {
                        val string =
                            getString(R.string.product_has_right).format(UserManager.email)
                        toast(string)
                    } else {
                        val string = getString(R.string.other_product_has_right).format(
                            UserManager.email
                        )
                        toast(string)
                    }
                }
                2 -> showSendCodeState()
            }
        }
        // The confirm layout is the starting view, and only a later state 2 replaces it.
        showConfirmState()

        binding.tvDelete.setOnClickListener {
            // A null result means the check itself failed. A true isPermission_status blocks
            // deletion as state 0, and false moves on to state 2.
            viewModel.checkPermission {
                Log.e(
                    "DeleteAccountActivity",
                    "initListener: ${it?.isPermission_status != null}"
                )
                if (it != null) {
                    if (it.isPermission_status) {
                        viewModel.updateDeleteState(0)
                    } else {
                        viewModel.updateDeleteState(2)
                    }
                } else {
                    toast(getString(R.string.permission_check_failed))
                }
            }
        }
        val string =
            getString(R.string.we_have_sent_code_to_your_gmail_com_mailbox).format(UserManager.email)
        binding.tvSendCodeTip.text = string
        binding.btSend.setOnClickListener {
            lifecycleScope.launch {
                // Each tap starts its own request, and the button countdown starts only after a
                // successful send.
                val response = Api.with(AccountApi::class.java).sendCode(
                    UserManager.email, "6", "200463", ApiConfig.secret()
                )
                response.success {
                    val string =
                        getString(R.string.code_send_success).format(UserManager.email)
                    binding.btSend.startCountdown()
                    Toast.makeText(
                        this@DeleteAccountActivity, string, Toast.LENGTH_SHORT
                    ).show()
                }.error { code, msg ->
                    Toast.makeText(
                        this@DeleteAccountActivity, msg, Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

    override fun getViewBinding(): ActivityDeleteAccountBinding {
        return ActivityDeleteAccountBinding.inflate(layoutInflater)
    }

    private fun showSendCodeState() {
        binding.tvConfirmTip1.visibility = View.GONE
        binding.tvConfirmTip2.visibility = View.GONE
        binding.tvSendCodeTip.visibility = View.VISIBLE
        binding.etCode.visibility = View.VISIBLE
        binding.btSend.visibility = View.VISIBLE
        // This replaces the permission-check listener, so once in state 2 the delete button
        // submits the code instead of checking again.
        binding.tvDelete.setOnClickListener {
            // Any tip left from an earlier rejected attempt is hidden before the new request.
            binding.tvTip.visibility = View.GONE
            lifecycleScope.launch {
                val code = binding.etCode.text.toString()
                // The same timestamp string is both signed and sent, so the two values must match.
                val timestamp = System.currentTimeMillis().toString()
                val sign = Signer.sign(timestamp)
                val response = Api.with(AccountApi::class.java).deleteAccount(
                    code, UserManager.token, timestamp, "200463", sign, ApiConfig.secret()
                )
                response.success {
                    // The local session is cleared before RESULT_OK is returned to the caller.
                    UserManager.dealLogout()
                    setResult(RESULT_OK)
                    finish()
                }.error { code, msg ->
                    // 421 shows the inline tip instead of a toast
                    if (code == 421) {
                        binding.tvTip.visibility = View.VISIBLE
                    } else {
                        Toast.makeText(
                            this@DeleteAccountActivity, msg, Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
    }

    /**
     * This mirrors showSendCodeState, but it leaves tvTip and the delete listener unchanged.
     */
    private fun showConfirmState() {
        binding.tvConfirmTip1.visibility = View.VISIBLE
        binding.tvConfirmTip2.visibility = View.VISIBLE
        binding.etCode.visibility = View.GONE
        binding.btSend.visibility = View.GONE
        binding.tvSendCodeTip.visibility = View.GONE
    }

    companion object
}

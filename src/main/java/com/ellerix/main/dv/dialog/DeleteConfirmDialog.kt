/*
 * Shows a dialog that cannot be cancelled and that asks for an emailed verification code before
 * deleting the user's account. The send button requests a code for the address from UserManager. A
 * text watcher enables confirm only while the field holds exactly six digits. Confirm posts the
 * code, the token, a millisecond timestamp and a signature of that timestamp to deleteAccount. On
 * success the dialog closes, the caller's callback runs and the logout follows. Both requests run
 * in a MainScope whose children are cancelled in onStop, so requests still pending when the dialog
 * stops are cancelled.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.api.ApiService
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.databinding.DialogDeleteConfirmBinding
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import com.ellerix.main.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import app.ui.BaseBindingDialog
import app.util5.SignatureUtils

class DeleteConfirmDialog(context: Context, val cb: () -> Unit) :
    BaseBindingDialog<DialogDeleteConfirmBinding>(context) {
    /**
     * Created on first use; only its children are ever cancelled, so the scope can still launch
     * work if the dialog starts again after onStop.
     */
    private val scope by lazy { MainScope() }

    override fun getViewBinding(): DialogDeleteConfirmBinding {
        return DialogDeleteConfirmBinding.inflate(layoutInflater)
    }

    override fun onStop() {
        super.onStop()
        scope.coroutineContext.cancelChildren()
    }

    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        // The tip stays hidden until deleteAccount fails with error 421.
        vb.tvTip.visibility = View.GONE
        window?.attributes?.apply {
            // The width comes from the dimension resource; the height follows the content.
            width = context.resources.getDimensionPixelOffset(R.dimen.dialog_width)
            height = WindowManager.LayoutParams.WRAP_CONTENT
        }
        vb.tvEmail.text = UserManager.getEmail()
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Confirm is enabled only for a 6-digit numeric code
            override fun afterTextChanged(s: Editable) {
                // Example: "12a456" fails the digit check, and "12345" passes it but has length 5,
                // so both leave confirm disabled; only a six-digit string such as "123456" enables
                // it.
                if (s.toString().isEmpty() || !s.toString().all { it.isDigit() }) {
                    vb.tvConfirm.isEnabled = false
                    vb.tvConfirm.setTextColor(
                        ContextCompat.getColor(
                            context,
                            R.color.confirmDisabled,
                        )
                    )
                } else if (s.length == 6) {
                    vb.tvConfirm.isEnabled = true
                    vb.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.confirmEnabled))
                } else {
                    vb.tvConfirm.isEnabled = false
                    vb.tvConfirm.setTextColor(ContextCompat.getColor(context, R.color.confirmDisabled))
                }
            }

        })

        vb.btSend.setOnClickListener {
            scope.launch {
                val response = Api.with(ApiService::class.java).sendEmailCode(
                    UserManager.getEmail(),
                    "6",
                    "200463",
                    AppConfig.getAbTestKey()
                )
                response.success {
                    val success = context.resources.getString(R.string.code_send_success)
                        .format(UserManager.getEmail())
                    // The countdown starts only after the server accepts the send request, so a
                    // failed request leaves the button as it was.
                    vb.btSend.startCountDown()
                    Toast.makeText(
                        context,
                        success,
                        Toast.LENGTH_SHORT
                    ).show()
                }.error { _, errorMsg ->
                    Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
                }
            }
        }

        vb.tvConfirm.setOnClickListener {
            scope.launch {
                val code = vb.etCode.text.toString()
                // The same timestamp string is both sent and signed, so both must come from this
                // single read of the clock.
                val time = System.currentTimeMillis().toString()
                val sign = SignatureUtils.signRequest(time)
                scope.launch {
                    val response = Api.with(ApiService::class.java).deleteAccount(
                        code, UserManager.getToken(), time, "200463", sign,
                        AppConfig.getAbTestKey()
                    )
                    response.success {
                        // Dismiss runs before cb and UserManager.dealLogout, so the callback sees
                        // the dialog already closed.
                        this@DeleteConfirmDialog.dismiss()
                        cb()
                        UserManager.dealLogout()
                    }.error { errorNo, errorMsg ->
                        if (errorNo == 421) {
                            vb.tvTip.visibility = View.VISIBLE
                        } else {
                            Toast.makeText(context, errorMsg, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}

/*
 * Runs the dialog for cancelling a subscription with a verification code. The send button starts a
 * countdown and asks the API to send a code for the current user's email. Success or failure shows
 * a toast. The cancel action passes the typed code to subscribeCancelListener. The caller can use
 * showTip to show feedback and setSkuName to label the product.
 */
package app.ui

import android.app.Activity
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import app.api.ApiService
import app.config.AppConfig
import com.ellerix.main.R
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.databinding.DialogDissubscibeSendCodeBinding
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class UnSubscribeDialog(private val mContext: Activity) : BaseBindingDialog<DialogDissubscibeSendCodeBinding>(mContext) {

    override fun getViewBinding(): DialogDissubscibeSendCodeBinding {
        return DialogDissubscibeSendCodeBinding.inflate(layoutInflater)
    }

    /**
     * The caller must set this listener. While it is null, tapping cancel does nothing.
     */
    var subscribeCancelListener: SubscribeCancelListener? = null


    override fun initView() {
        setCanceledOnTouchOutside(false)

        // Each edit checks the length again. For example, 5 characters leave cancel disabled, 6
        // enable it, and 7 disable it again.
        vb.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                refreshCancelEnabled()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
        vb.ivClose.setOnClickListener { dismiss() }

        vb.btSend.setOnClickListener {
            // Any tip left over from an earlier attempt is hidden before a new code is requested.
            vb.tvTip.visibility = View.GONE
            vb.btSend.startCountDown()
            MainScope().launch {
                // On error, the server's message is shown as it stands, and the code argument is
                // ignored.
                Api.with(ApiService::class.java).cancelSubscribe(UserManager.email, "5", "200463", AppConfig.abTestKey).success {
                    Toast.makeText(context, context.getString(R.string.sendCodeSuccessTip), Toast.LENGTH_LONG).show()
                }.error { code, msg ->
                    Toast.makeText(context, msg, Toast.LENGTH_LONG).show()
                }
            }
        }
        vb.tvCancel.setOnClickListener {
            // The raw text goes to the listener, and the dialog does not dismiss itself here.
            subscribeCancelListener?.subscribeCancel(vb.etCode.text.toString())
        }


    }

    // The cancel action needs a complete 6-digit code
    private fun refreshCancelEnabled() {
        // The length must be exactly 6, not at least 6.
        vb.tvCancel.isEnabled = vb.etCode.text.length == 6
    }


    interface SubscribeCancelListener {
        fun subscribeCancel(code: String)
    }

    fun showTip(tip: String) {
        // The tip stays visible until the next tap on send hides it.
        vb.tvTip.text = tip
        vb.tvTip.visibility = View.VISIBLE
    }

    fun setSkuName(title:String){
        vb.tvSkuName.text = title
    }
}

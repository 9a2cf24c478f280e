/*
 * Shows a non-cancelable prompt to log in and claim a coin reward. One button opens the login page
 * and the other closes the dialog. showClaimPrompt fills in the message with the reward amount
 * highlighted, then shows the dialog.
 */
package app.ui

import android.content.Context

import com.ellerix.main.databinding.DialogLoginTrialBinding
import com.ellerix.main.dv.activity.LoginActivity

import app.config.AppConfig
import com.ellerix.main.R
import app.util5.SpanUtil

class LoginTrialDialog(context: Context) : BaseBindingDialog<DialogLoginTrialBinding>(context) {

    companion object {}

    override fun getViewBinding(): DialogLoginTrialBinding {
        return DialogLoginTrialBinding.inflate(layoutInflater)
    }

    override fun initView() {
        // Back and outside taps are ignored, so only the two buttons close it.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        vb.ivBuyNow.setOnClickListener {
            LoginActivity.openLoginPage(context)
            dismiss()
        }
        vb.ivClose.setOnClickListener { dismiss() }
    }

    fun showClaimPrompt() {
        // Touching vb before show inflates the binding early; onCreate later reuses that same
        // cached binding.
        val prompt = context.getString(R.string.LOG_IN_TO_CLAIM_COINS).format(AppConfig.getCoinReward().toString())
        vb.content.text = SpanUtil
            .highlight(
                prompt,
                context.getColor(R.color.ACCENT),
                1.5f,
                AppConfig.getCoinReward().toString()
            )
        show()
    }

}

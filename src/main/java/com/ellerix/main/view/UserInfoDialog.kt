/*
 * Shows a message dialog whose text embeds the account address as a link; tapping the link closes
 * the dialog and opens WebActivity on the full account URL with Constant.webParams appended.
 */
package com.ellerix.main.view

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.WindowManager
import app.ui.BaseBindingDialog
import com.ellerix.main.R
import com.ellerix.main.activity.WebActivity
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.DialogNormalBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.utils.LoginClickableSpan

class UserInfoDialog(private val mContext: Activity) : BaseBindingDialog<DialogNormalBinding>(mContext) {

    override fun getViewBinding(): DialogNormalBinding {
        return DialogNormalBinding.inflate(layoutInflater)
    }

    override fun initView() {
        window?.setLayout(
            dimensionPixelOffsetRes(com.ellerix.main.R.dimen.dp_300),
            WindowManager.LayoutParams.WRAP_CONTENT
        )

        vb.tvValue.text = buildCheckDescriptionText()

        // Without LinkMovementMethod the span would not receive taps.
        vb.tvValue.movementMethod = LinkMovementMethod.getInstance()

        vb.tvConfirm.setOnClickListener {
            dismiss()
        }
    }

    // Makes the account address inside the description text clickable
    private fun buildCheckDescriptionText(): SpannableString {
        val text = UserManager.accountUrl.replace("https://", "")
        val protocolText: String = context.getString(R.string.please_manager_info)
        val fullText = String.format(protocolText, text)
        val ss = SpannableString(fullText)
        // Escaping makes dots and other characters match literally; the formatted string must
        // contain the address, or the !! below throws.
        val range = Regex(Regex.escape(text)).find(ss)?.range
        var startIndex = range!!.first
        // range.last is inclusive, so the span ends at endIndex + 1; an address at 10..14 gets a
        // span from 10 to 15.
        var endIndex = range.last

        ss.setSpan(
            object : LoginClickableSpan(context) {
                override fun onClick(widget: View) {
                    dismiss()
                    val intent = Intent(context, WebActivity::class.java)
                    intent.putExtra("url", UserManager.accountUrl + Constant.webParams)
                    context.startActivity(intent)
                }
            }, startIndex, endIndex + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return ss
    }
}

/*
 * Shows a dialog whose message embeds the account address as a tappable link. initView sizes the
 * window and fills the text from buildInfoText. It sets LinkMovementMethod so clicks on the span
 * are delivered, and the confirm button only dismisses. Tapping the link dismisses the dialog and
 * opens WebActivity with the account URL plus a configured suffix.
 */
package app.ui

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import app.config.AppConfig
import com.ellerix.main.R
import app.util5.ColoredClickableSpan
import com.ellerix.main.databinding.DialogNormalBinding
import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.model.UserManager

class AccountInfoDialog(val mContext: Activity) :
    BaseBindingDialog<DialogNormalBinding>(mContext) {

    override fun getViewBinding(): DialogNormalBinding =
        DialogNormalBinding.inflate(layoutInflater)

    override fun initView() {
        // -2 is WRAP_CONTENT, so the height fits the content while the width comes from a
        // dimension resource.
        window?.setLayout(dimensionPixelOffsetRes(R.dimen.dialogWidth), -2)
        vb.tvValue.text = buildInfoText()
        vb.tvValue.movementMethod = LinkMovementMethod.getInstance()
        vb.tvConfirm.setOnClickListener { dismiss() }
    }

    // Makes the account address inside the message clickable; a click opens it in WebActivity
    fun buildInfoText(): SpannableString {
        val hyperlinks = UserManager.getAccountUrl().replace("https://", "")
        val allStr = String.format(context.getString(R.string.please_manager_info), hyperlinks)
        return SpannableString(allStr).apply {
            // Escaping makes regex metacharacters such as dots match literally, and only the first
            // occurrence gets the span.
            val matchResult = Regex(Regex.escape(hyperlinks)).find(allStr)
            val startIndex = matchResult!!.range.first
            // range.last is inclusive, so adding 1 gives setSpan's exclusive end; for example, a
            // 5-character match at 10 spans 10 to 15.
            val endIndex = matchResult.range.last + 1
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the link.
            setSpan(
                object : ColoredClickableSpan(context) {
                    override fun onClick(widget: View) {
                        dismiss()
                        this@AccountInfoDialog.context.startActivity(
                            Intent(this@AccountInfoDialog.context, WebActivity::class.java).apply {
                                putExtra(
                                    "url",
                                    UserManager.getAccountUrl() + AppConfig.webUrlSuffix()
                                )
                            }
                        )
                    }
                },
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
}

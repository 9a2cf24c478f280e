/*
 * A non-cancelable notice dialog telling the user that rights already exist, either for this
 * product or for another one. Callers pick one of the two show methods, which set the header text.
 * That method then formats the body around UserManager.email, colors the email with the link color
 * and no underline, and then shows the dialog. The width comes from a dimension resource, and only
 * the cancel button closes it.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.view.View
import android.view.WindowManager
import com.ellerix.main.databinding.DialogHasRightsBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util5.ColoredClickableSpan

class HasRightDialog(context: Context) : BaseBindingDialog<DialogHasRightsBinding>(context) {
    override fun initView() {
        setCancelable(false)
        setCanceledOnTouchOutside(false)
        window?.let {
            it.attributes?.apply {
                width = context.resources.getDimensionPixelOffset(R.dimen.dialogWidth)
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
        vb.tvCancel.setOnClickListener {
            dismiss()
        }
    }

    /**
     * content must contain a format placeholder that receives the email. fromLiteral escapes the
     * dots and other symbols in the address, and only the first match is spanned. For an email of
     * length 5 found at index 10, the span is 10 until 15. With no match, the span is 0 until 1.
     */
    private fun buildCheckDescriptionText(content: String): SpannableString {
        val e = UserManager.email
        val result = String.format(content, e)
        val spannable = SpannableString(result)
        val matchResult = Regex.fromLiteral(e).find(result)
        val start = matchResult?.run { range.first } ?: 0
        val end = (matchResult?.run { range.last } ?: 0) + 1
        spannable.setSpan(object : ColoredClickableSpan(context) {
            override fun onClick(widget: View) {
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@HasRightDialog.context.resources.getColor(R.color.linkColor)
                ds.isUnderlineText = false
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }

    fun otherProductHasRightAndShow() {
        vb.tvTip1.text = context.getString(R.string.tipOtherProductsHeader)
        // The body text keeps its span only if the view has a link movement method, which is set
        // outside this class.
        vb.tvTip2.text = buildCheckDescriptionText(context.getString(R.string.tipOtherProductsRight))
        show()
    }

    fun productHasRightAndShow() {
        vb.tvTip1.text = context.resources.getString(R.string.tipProductHeader)
        vb.tvTip2.text = buildCheckDescriptionText(context.getString(R.string.tipEmailHasRights))
        show()
    }

    override fun getViewBinding(): DialogHasRightsBinding {
        return DialogHasRightsBinding.inflate(layoutInflater)
    }
}

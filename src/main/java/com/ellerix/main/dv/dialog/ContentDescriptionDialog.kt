/*
 * Bottom agreement dialog whose description links to an agreement page and whose checkbox gates
 * the OK button. judgeAndShow stores key and shows the dialog only while UserManager still reports
 * that key as needing confirmation, returning whether it did. On OK with the box ticked, the key
 * is marked as no longer needing confirmation, confirmCB runs, and the dialog closes. Unticked,
 * the description turns red and a toast asks the user to agree. The link's click span and the text
 * view's click listener share the skip flag.
 */
package com.ellerix.main.dv.dialog

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import app.bean.AppLogger
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import com.ellerix.main.databinding.DialogContentDescriptionBinding
import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.model.UserManager

class ContentDescriptionDialog(context: Context) :
    BaseBindingDialog<DialogContentDescriptionBinding>(context) {

    companion object {
        private const val TAG = "ContentDescriptionDialo"
    }

    override fun getViewBinding(): DialogContentDescriptionBinding {
        return DialogContentDescriptionBinding.inflate(layoutInflater)
    }

    /**
     * Runs only after a successful OK, before dismiss.
     */
    var confirmCB: (() -> Unit)? = null
    /**
     * Set by the link span's onClick and cleared by the description's click listener.
     */
    var skip = false
    /**
     * Assigned by judgeAndShow and later passed to UserManager when OK succeeds.
     */
    var key = ""

    /**
     * For each str, its first occurrence in totalText gets color, a size factor and a click span
     * that opens the agreement page. For example, totalText "Read Terms now" with str "Terms"
     * gives start 5 and end 10. If str is absent, indexOf returns -1 and setSpan throws. The catch
     * then logs both inputs and returns the builder with only the spans set before the failure.
     */
    fun getSpanText(totalText: String, color: Int, size: Float, vararg strs: String): SpannableStringBuilder {
        val sb = SpannableStringBuilder(totalText)
        try {
            for (str in strs) {
                val highlightSpan = ForegroundColorSpan(color)
                val resizeSpan = RelativeSizeSpan(size)
                val clickSpan = object : ClickableSpan() {

                    override fun onClick(widget: View) {
                        skip = true
                        WebActivity.openUrl(
                            context,
                            "https://agreement.example/ai-content-agreement"
                        )
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Keeps the link color but removes the default underline.
                        ds.isUnderlineText = false
                    }
                }
                val start = totalText.indexOf(str)
                val end = start + str.length

                sb.setSpan(highlightSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(resizeSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                sb.setSpan(clickSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }catch (e: Exception){
            e.printStackTrace()
            AppLogger.log(TAG, "totalText = $totalText,strs = ${strs.contentToString()}")
        }
        return sb
    }

    override fun initView() {
        vb.tvDescription.setOnClickListener {
            // A tap on the link also reaches the text view; that tap must not toggle the checkbox
            if (skip) {
                skip = false
            } else {
                vb.cb.isChecked = !vb.cb.isChecked
            }
        }
        val urlName = context.getString(R.string.contentDescriptionText)
        val text = context.getString(R.string.descriptionFormat, urlName)

        // Without LinkMovementMethod the ClickableSpan receives no taps; the transparent highlight
        // hides the press background.
        vb.tvDescription.movementMethod = LinkMovementMethod.getInstance()
        vb.tvDescription.highlightColor = Color.TRANSPARENT
        vb.tvDescription.text = getSpanText(
            text,
            context.resources.getColor(com.ellerix.main.R.color.color_7D3EFE), 1f, urlName
        )

        window?.apply {
            setGravity(Gravity.BOTTOM)
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT
        }

        vb.tvOk.setOnClickListener {
            if (vb.cb.isChecked){
                UserManager.setNeedFunctionConfirm(key, false)
                confirmCB?.invoke()
                dismiss()
            }else{
                // Nothing shown here sets the text color back after this.
                vb.tvDescription.highlightText()

                Toast.makeText(context, context.getString(R.string.pleaseAgreeTip), Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun judgeAndShow(key: String): Boolean {
        this.key = key
        if (UserManager.getNeedFunctionConfirm(key)) {
            show()
            return true
        }
        return false
    }

}

/** Draws the eye to the agreement that must be ticked first: its text turns red. */
private fun TextView.highlightText() {
    setTextColor(Color.RED)
}

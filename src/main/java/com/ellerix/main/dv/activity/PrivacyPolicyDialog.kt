/*
 * Shows a consent dialog whose description text holds two clickable links, one for the policy and
 * one for the EULA, each opening WebActivity with a "url" extra. initView makes the dialog
 * non-cancelable, adjusts its window, then calls setPPText to build the linked text. setPPText
 * formats a string resource with both link labels, finds where each label lands and covers it with
 * a ColoredClickableSpan. Callers attach the agree and disagree handlers through setClickCallback,
 * which returns the dialog so calls can be chained.
 */
package com.ellerix.main.dv.activity

import android.content.Context
import android.content.Intent
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.ContextCompat
import com.ellerix.main.databinding.DialogPrivacyPolicyBinding
import app.config.AppConfig
import app.bean.AppLogger
import com.ellerix.main.R
import app.ui.BaseBindingDialog
import app.util5.ColoredClickableSpan
import app.util5.Outcome

class PrivacyPolicyDialog(context: Context) : BaseBindingDialog<DialogPrivacyPolicyBinding>(context) {
    override fun initView() {
        // Back press and outside taps do nothing, so the user can only leave the dialog through
        // the buttons wired in setClickCallback.
        this.setCancelable(false)
        this.setCanceledOnTouchOutside(false)
        val window: Window? = getWindow()
        if (window != null) {
            val window1: Window? = getWindow()
            if (window1 != null) {
                // Extra view that fits system windows, sized by a dimension resource
                val view = View(window.getContext())
                view.setFitsSystemWindows(true)
                window1.addContentView(
                    view,
                    ViewGroup.LayoutParams(-1, dimensionPixelOffsetRes(R.dimen.statusBarHeight))
                )
            }
            window.setGravity(Gravity.CENTER)
            val heightParams: android.view.WindowManager.LayoutParams = window.getAttributes()
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT for both height and width.
            heightParams.height = -1
            val widthParams: android.view.WindowManager.LayoutParams = window.getAttributes()
            widthParams.width = -1
        }
        this.setPPText()
    }

    private fun setPPText() {
        val textStr = context.getString(R.string.pp_dialog_desc)
        val policy = context.getString(R.string.policy)
        val eula = context.getString(R.string.eula)
        AppLogger.d("str2", "setPPText: $eula")
        // The pp_dialog_desc resource is expected to hold two format slots, filled with the policy
        // label and then the EULA label.
        val value = String.format(
            textStr, *arrayOf<Any>(policy, eula)
        )
        val string = SpannableString(value)
        AppLogger.d("setPPText", "text = $string")
        val eulaSpan: SpannableString = string
        val clickableSpansPP = object : ColoredClickableSpan(context) {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", Outcome.getHost() + AppConfig.getAgreementPath())
                context.startActivity(intent)
            }
        }
        // If the policy label is not found in the formatted text, the !! below throws a
        // NullPointerException.
        val ppRegex = Regex(policy)
        val matcherPP = ppRegex.find(string, 0)
        val startIndex = matcherPP!!.range.first
        val endIndex = matcherPP!!.range.endInclusive
        // The range end is inclusive, so one is added to get the exclusive end that setSpan
        // expects; a match at 10..23 gives a span from 10 to 24. The flag 33 is
        // SPAN_EXCLUSIVE_EXCLUSIVE.
        eulaSpan.setSpan(clickableSpansPP, startIndex, endIndex + 1, 33)
        val clickableSpansEula = object : ColoredClickableSpan(context) {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                // Unlike the policy link, which is built from Outcome.getHost(), this link uses
                // AppConfig.getBaseUrl(); both links use the same agreement path.
                intent.putExtra("url", AppConfig.getBaseUrl() + AppConfig.getAgreementPath())
                context.startActivity(intent)
            }
        }
        AppLogger.d("str2", "setPPText: " + eula.length)
        val index = eulaSpan.indexOf(eula)
        // Only the first occurrence of the EULA label is linked, and a missing label leaves the
        // text without that link instead of throwing.
        if (index != -1) {
            eulaSpan.setSpan(clickableSpansEula, index, index + eula.length, 33)
        }
        vb.tvPpDialogDesc.setText(eulaSpan)
        // LinkMovementMethod is what makes the spans respond to taps.
        vb.tvPpDialogDesc.setMovementMethod(LinkMovementMethod.getInstance())
        // A transparent highlight stops a tapped link from showing a colored background.
        vb.tvPpDialogDesc.setHighlightColor(
            ContextCompat.getColor(
                this.getContext(),
                android.R.color.transparent
            )
        )
    }

    override fun getViewBinding(): DialogPrivacyPolicyBinding {
        val binding: DialogPrivacyPolicyBinding = DialogPrivacyPolicyBinding.inflate(layoutInflater)
        return binding
    }

    fun setClickCallback(ok: View.OnClickListener, cancel: View.OnClickListener): PrivacyPolicyDialog {
        vb.btnOk.setOnClickListener(ok)
        vb.btnDisagree.setOnClickListener(cancel)
        return this
    }
}

/*
 * Shows a confirmation screen for an order passed in the intent's parcelable "data" extra, filling
 * in product name, price with currency, order number and auto-renew state. A note line includes
 * the user's email from UserManager, tinted in the primary color by a span. The more button and
 * the close icon both open BenefitsActivity and finish this screen, so going back does not return
 * here.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.BenefitsActivity
import com.ellerix.main.dv.activity.BasicActivity
import android.content.Intent
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityPaySuccessBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager

class PaySuccessActivity : BasicActivity<ActivityPaySuccessBinding>() {

    var data: ConfirmOrderBean? = null
    override fun getViewBinding(): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        data = intent.getParcelableExtra("data")
        // Without an order the views keep their layout defaults and no click listeners are
        // attached, so neither the close icon nor the more button responds.
        if (data == null){
            return
        }
        mBinding.tvSku.text = data?.sku_name
        // Price and currency are joined with no separator, e.g. 9.99 and USD give "9.99USD".
        mBinding.tvPrice.text = "${data?.order_price}${data?.currency_code}"
        mBinding.tvNo.text = data?.order_no
        mBinding.tvAuto.text =
            if (data?.is_subscribe == 1) getString(com.ellerix.main.R.string.active) else getString(
                com.ellerix.main.R.string.disabled
            )

        mBinding.tvNote.text = setCheckDescriptionText()
        mBinding.tvMore.setOnClickListener {
            startActivity(Intent(this,BenefitsActivity::class.java))
            finish()
        }

        mBinding.ivClose.setOnClickListener {
            startActivity(Intent(this,BenefitsActivity::class.java))
            finish()
        }
    }

    private fun setCheckDescriptionText(): SpannableString {
        val currentEmail = UserManager.getEmail()
        val content = String.format(getString(R.string.email_has_send), currentEmail)
        val spannableString = SpannableString(content)
        // The email is escaped so characters such as "." or "+" match literally rather than as
        // regex syntax.
        val find = Regex(Regex.escape(currentEmail))
        val emailRange = find.find(content)?.range
        // If the email is not found in the formatted text, the span falls back to indices 0..1 and
        // tints the first two characters.
        val start = emailRange?.first ?: 0
        val end = emailRange?.last ?: 1
        val colorSpannable = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.colorPrimary)
                ds.isUnderlineText = false
            }

            override fun onClick(widget: View) {

            }
        }
        spannableString.setSpan(colorSpannable, start, end + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }
}

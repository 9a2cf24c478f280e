/*
 * Shows the confirmation screen after a purchase, using the order passed in the "data" intent
 * extra. initView registers the migration-tip observer first and then fills in the SKU, price,
 * order number and auto-renew status. Each onResume refreshes both view models and then updates
 * migrationTipState. The observer uses that value to choose between two views: guest visitors get
 * the link-email prompt, and everyone else gets a note with their email address in the link color.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.util5.StatisticsUtil as Analytics
import app.viewmodel.BenefitsViewModel
import com.ellerix.main.databinding.ActivityPaySuccessBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.R
import app.util3.VisitorUtil
import app.dv.viewmodel.DvMainViewModel

class PaySuccessActivity: BasicActivity<ActivityPaySuccessBinding>() {
    var data: ConfirmOrderBean? = null
    private val benefitVm: BenefitsViewModel by lazy {
        ViewModelProvider(this).get(BenefitsViewModel::class.java)
    }
    private val mainVm: DvMainViewModel by lazy {
        ViewModelProvider(this).get(DvMainViewModel::class.java)
    }

    override fun getViewBinding(): ActivityPaySuccessBinding {
        return ActivityPaySuccessBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        setObserve()

        // If the extra is missing, nothing below is bound, and the More and Close buttons get no
        // listeners.
        data= intent.getParcelableExtra("data")

        data?.let { data->
            mBinding.tvSku.text = data.sku_name
            mBinding.tvPrice.text = data.order_price+data.currency_code
            mBinding.tvNo.text = data.order_no
            // Only the value 1 shows auto-renew as on; any other value shows it as off.
            mBinding.tvAuto.text = if (1 == data.is_subscribe) {
                getString(R.string.autoRenewOn)
            } else {
                getString(R.string.autoRenewOff)
            }
            mBinding.tvMore.setOnClickListener {
                startActivity(Intent(this, BenefitsActivity::class.java))
                finish()
            }
            mBinding.ivClose.setOnClickListener {
                finish()
            }
        }
    }

    private fun setCheckDescriptionText(): SpannableString {
        // Visitor accounts show mainEmail, because the value in email is the visitor's own.
        val email = if (VisitorUtil.isVisitor(UserManager.email)) {
            UserManager.mainEmail
        } else {
            UserManager.email
        }
        val emailTip = getString(R.string.emailHasSend)
        val text = String.format(emailTip, email)
        val spannableString = SpannableString(text)
        // The address is matched literally, so characters such as '+' keep their meaning
        val matchResult = Regex(Regex.escape(email)).find(text)
        // If the address is not found, the span falls back to indices 0 to 1, so the first two
        // characters are colored.
        val startIndex = matchResult?.range?.first ?: 0
        val lastIndex = matchResult?.range?.last ?: 1
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {

            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = this@PaySuccessActivity.resources.getColor(R.color.linkColor)
                ds.isUnderlineText = false
            }
        }
        // range.last is inclusive but the span end is exclusive, so the end gets +1. For example,
        // a match at 10..24 becomes a span of 10 to 25.
        spannableString.setSpan(clickableSpan, startIndex, lastIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }


    private fun setObserve(){
        mainVm.migrationTipState.observe(this){
            // The prompt needs both a true state and a visitor email; either one alone goes to the
            // note branch.
            if (it&& VisitorUtil.isVisitor(UserManager.email)){

                mBinding.tvNote.visibility = View.GONE
                mBinding.tvLinkEmail.visibility = View.VISIBLE
                mBinding.tvLinkTip.visibility = View.VISIBLE
                mBinding.tvLinkEmail.setOnClickListener {
                    startActivity(Intent(this,GuestMigrateActivity::class.java))
                    Analytics.logEvent(
                        this,
                        "linkEmail",
                        mapOf("linkEmail" to "LinkEmail_enterFromOrder")
                    )
                    finish()
                }
            }else{
                mBinding.tvNote.visibility = View.VISIBLE
                mBinding.tvNote.text = setCheckDescriptionText()
                mBinding.tvLinkEmail.visibility = View.GONE
                mBinding.tvLinkTip.visibility = View.GONE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        benefitVm.refresh()
        mainVm.refresh()
        // Non-visitors skip the tip request and get true directly. Because of the visitor check in
        // the observer, they still land on the note branch.
        if (VisitorUtil.isVisitor(UserManager.email)) {
            mainVm.refreshMigrationTip()
        } else {
            mainVm.migrationTipState.value = true
        }
    }

}

/*
 * Shows a purchase screen that loads subscription products for the signed-in user, lists them, and
 * starts a Google Play purchase for the selected one. initView builds the tappable terms and
 * privacy line, wires the back and buy buttons, and launches a coroutine that signs a timestamped
 * request, fetches the products and passes them to setAdapter. The buy button reads the adapter's
 * selection through clickPremium, and the inherited payment flow reports back through onPayFailed
 * or onPaySuccessFul.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.dv.activity.BaseICartActivity
import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.R
import com.ellerix.main.adapter.ItemPlyAdapter
import com.ellerix.main.api.VipApi
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivityBuyProductBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserManager
import app.util5.SignatureUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class BuyProductActivity : BaseICartActivity<ActivityBuyProductBinding>() {
    /**
     * Created on the first product load; until then clickPremium finds no adapter and pressing buy
     * does nothing.
     */
    private var mAdapter: ItemPlyAdapter? = null

    override fun initView() {
        setTranslucentStatus()
        // The loading dialog stays open against taps outside it until code dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false)
        mBinding.tvPrivacy.text = setCheckDescriptionText()
        // Without LinkMovementMethod the ClickableSpans in this text would not react to taps.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
        val linearLayoutManager = LinearLayoutManager(this)
        mBinding.recycleView.layoutManager = linearLayoutManager
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.tvBuy.setOnClickListener {
            lifecycleScope.launch {
                clickPremium()
            }
        }
        lifecycleScope.launch {
            showLoading()
            // The same millisecond timestamp string is both signed and sent, so the signature
            // matches its request.
            val timestamp = System.currentTimeMillis()
            val sign = SignatureUtils.signRequest(timestamp.toString())
            val api = Api.with(VipApi::class.java)
            val result = api.getSkus(
                access_token = UserManager.getToken(),
                timestamp = timestamp.toString(),
                sign = sign,
                app_code = "p100193",
                language = Constant.language,
                membership = "4"
            )
            // Both outcomes hide the loading dialog and reveal the list; a null product list on
            // success is shown as an empty list.
            result.success {
                setAdapter(it.orEmpty())
                hideLoading()
                mBinding.recycleView.visibility = View.VISIBLE
            }.error { _, message ->
                toast(message)
                hideLoading()
                mBinding.recycleView.visibility = View.VISIBLE
            }
        }

        connection()
    }

    /**
     * Formats the text with the terms title and the privacy title and makes each one open its page
     * in WebActivity; the span offsets assume the terms title starts the text and the privacy
     * title ends it.
     */
    private fun setCheckDescriptionText(): SpannableString {

        val privacy = getString(R.string.privacy_policy)
        val agreement = getString(R.string.terms_conditions)
        val text = getString(R.string.term_privacy_policy)
        val format = text.format(agreement, privacy)
        val spannableString = SpannableString(format)
        val privacyClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@BuyProductActivity, WebActivity::class.java).putExtra(
                        "url",
                        Constant.privacy + Constant.webParams
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_007AFF)
            }
        }
        // Covers the last privacy.length characters, so for a 40-character text and a 14-character
        // title the span runs from 26 to 40.
        spannableString.setSpan(
            privacyClick,
            format.length - privacy.length, format.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        val agreementClick: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                startActivity(
                    Intent(this@BuyProductActivity, WebActivity::class.java).putExtra(
                        "url",
                        Constant.eula + Constant.webParams
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = resources.getColor(R.color.color_007AFF)
            }
        }
        spannableString.setSpan(agreementClick, 0, agreement.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    /**
     * The first call creates the adapter, sets its data and item click handling, and attaches it
     * to the list; later calls only replace its data.
     */
    private fun setAdapter(itemList: List<SkuBean>) {
        if (mAdapter == null) {
            mAdapter = ItemPlyAdapter(this) { _, _ -> }
            mAdapter?.setListData(itemList)
            mAdapter?.setItemClick()
            mBinding.recycleView.adapter = mAdapter
        } else {
            mAdapter?.setListData(itemList)
        }
    }


    private fun clickPremium() {
        val selectedItem = mAdapter?.getSelectedItem()
        // With no selected product nothing happens; the flag "1" maps to 2 and any other value,
        // null included, maps to 1, which goGooglePay receives with the sku id.
        selectedItem?.let { skuBean ->
            val autoSub = if (skuBean.automatically_subscribe == "1") 2 else 1
            goGooglePay(skuBean.sku_id, autoSub)
            showLoading()
        }
    }

    /**
     * Runs the inherited failure handling first, then shows the cancelled-payment message.
     */
    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_cancel))
    }

    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        // Marks the user as VIP locally, then opens PaySuccessActivity with the order and closes
        // this screen so back does not return to it.
        UserManager.setVip()
        startActivity(
            Intent(
                this,
                PaySuccessActivity::class.java
            ).putExtra("data", orderBean)
        )
        finish()
    }

    override fun getViewBinding(): ActivityBuyProductBinding {
        return ActivityBuyProductBinding.inflate(layoutInflater)
    }

}

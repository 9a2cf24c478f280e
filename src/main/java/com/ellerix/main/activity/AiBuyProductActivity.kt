/*
 * Shows a purchase screen for one product. On open it fetches a SKU list with a signed timestamp,
 * picks the first entry whose license_id is "6", and asks the billing client for that SKU's store
 * price to write into the buy button. A tap on buy while logged in stores the SKU in selectedSku,
 * records the entry source and calls goGooglePay. A logged-out user is sent to LoginActivity
 * instead. Success marks the user VIP and replaces this screen with PaySuccessActivity, and the
 * EULA line holds three tappable links to web pages.
 */
package com.ellerix.main.activity

import app.util5.StatisticsUtil as Analytics
import com.ellerix.main.dv.activity.WebActivity
import common.PayReporter
import common.SignUtils
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.databinding.ActivityAiBuyProductBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.SkuBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.R
import kotlinx.coroutines.launch
import api.SkuApi
import billing.SkuQuery
import event.TrackKeys
import tracking.Tracker
import config.ApiConfig
import app.bean.AppLogger

class AiBuyProductActivity :
    BaseActivity<ActivityAiBuyProductBinding>() {

    companion object {
        /**
         * The two extras written here are read back by submitFrom under the same keys, and
         * lookId's default of 0 matches the default used there.
         */
        fun start(context: Context, from: String, lookId: Int = 0) {
            val intent = Intent(context, AiBuyProductActivity::class.java)
            intent.putExtra("FromKey", from)
            intent.putExtra("lookIdKey", lookId)
            context.startActivity(intent)
        }
    }

    /**
     * Set only in the logged-in buy branch, just before buySku, so onPaySuccessFul reports a null
     * sku_id if a purchase completes without it being set.
     */
    var selectedSku: SkuBean? = null

    override fun initView() {
        setTranslucentStatus()
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.tvEulaPolicyAuto.text = generateEulaText()
        // ClickableSpan only receives taps when the TextView has a LinkMovementMethod, so without
        // this the three links in generateEulaText would do nothing.
        binding.tvEulaPolicyAuto.movementMethod = LinkMovementMethod.getInstance()

        binding.lav.playAnimation()

        binding.tvCancelRenewal.paintFlags = binding.tvCancelRenewal.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        binding.tvCancelRenewal.setOnClickListener {
            cancelSubscribe()
        }

        lifecycleScope.launch {

            showLoading()
            // The same timestamp string is both signed and sent, so the server can check the
            // signature against the exact value it receives.
            val currentTimeMillis = System.currentTimeMillis()
            val signContent = SignUtils.sign(currentTimeMillis.toString())
            val result = Api.with(SkuApi::class.java).getSkuList(
                UserManager.token,
                currentTimeMillis.toString(),
                signContent,
                "200463",
                ApiConfig.channel(),
                "4",
            ).success {
                AppLogger.log("AiBuyProductActivity", "initView: it = $it")
                // The loop stops at the first match, so any later entries with the same license_id
                // are ignored. If none match, the button keeps the listener assigned at 110.
                for (skuBean in it) {
                    if(skuBean.license_id=="6"){

                        queryGooglePrice(skuBean)

                        // This is assigned inside the success callback, after the request returns.
                        // It therefore replaces the listener set at 110, which initView assigns
                        // first.
                        binding.tvBuy.setOnClickListener {
                            if (UserManager.isLogin()) {
                                selectedSku = skuBean
                                buySku(skuBean)
                            } else {
                                val intent = Intent(this@AiBuyProductActivity, LoginActivity::class.java)
                                intent.putExtra("isSignIn", false)
                                startActivity(intent)
                            }
                        }
                        break
                    }
                }
                hideLoading()
            }.error { code, msg ->
                toast(msg)
                hideLoading()
            }
        }

        connection()

        // Initial button text, shown until queryGooglePrice rewrites it with the store or server
        // price.
        binding.tvBuy.text = generateBuyText("$4.99")
        binding.tvBuy.setOnClickListener {
            submitFrom()

            toast(getString(R.string.pay_failed))
        }
    }

    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)

        AppLogger.log("AiBuyProductActivity", "onPaySuccessFul: orderBean = $orderBean")
        // selectedSku is read here, after the purchase completes, so it must still hold the SKU
        // chosen in the buy listener.
        PayReporter.report(this, orderBean, selectedSku?.sku_id)

        Tracker.trackEvent(this, TrackKeys.paySuccessEventKey(), mapOf("pay_success" to "view"))

        // The VIP flag is set before PaySuccessActivity opens. finish() then removes this screen
        // from the back stack, so Back does not return to the purchase page.
        UserManager.setVip()
        val intent = Intent(this, PaySuccessActivity::class.java)
        intent.putExtra("data", orderBean)
        startActivity(intent)
        finish()
    }

    private fun buySku(skuBean: SkuBean) {
        submitFrom()

        Tracker.trackEvent(this, TrackKeys.buyEventKey(), mapOf("buy" to skuBean.name))
        val skuId = skuBean.sku_id
        // Maps the server's subscription flag to the billing type: 2 when automatically_subscribe
        // is "1", otherwise 1. queryGooglePrice uses the same mapping.
        val type = if (skuBean.automatically_subscribe == "1") {
            2
        } else {
            1
        }

        goGooglePay(skuId, type)

        showLoading()
    }

    private fun generateBuyText(price: String): SpannableString {
        val priceText = price
        val originText = getString(R.string.ai_pay_buy_text)
        var continueText = getString(R.string.text_continue)
        // The localized template receives the continue label and the price as its two format
        // arguments. Both substrings are then located in the result to size them separately.
        val text = String.format(originText, continueText, priceText)
        Log.e("err", "setCheckDescriptionText: $text")
        val weNeverText = SpannableString(text)

        val sizeSpan = AbsoluteSizeSpan(resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.buy_text_size))
        // The spans are placed by the first occurrence of each substring. If the text were
        // "Continue - $4.99", s1=0 and e1=8, and the price gives s2=11 and e2=16. If a substring
        // is missing, indexOf returns -1 and setSpan throws.
        val s1 = text.indexOf(continueText)
        val e1 = s1 + continueText.length
        AppLogger.log("AiBuyProductActivity", "generateBuyText: s1 = $s1,e1 = $e1")
        weNeverText.setSpan(sizeSpan, s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val sizeSpan2 = AbsoluteSizeSpan(resources.getDimensionPixelOffset(com.ellerix.main.R.dimen.price_text_size))
        val s2 = text.indexOf(priceText)
        val e2 = s2 + priceText.length
        AppLogger.log("AiBuyProductActivity", "generateBuyText: s2 = $s2,e2 = $e2")
        weNeverText.setSpan(sizeSpan2, s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return weNeverText
    }

    override fun getViewBinding(): ActivityAiBuyProductBinding {
        return ActivityAiBuyProductBinding.inflate(layoutInflater)
    }

    private fun queryGooglePrice(skuBean: SkuBean) {
        lifecycleScope.launch {
            // 2: auto-renewing subscription, 1: one-time purchase
            val skuType = if (skuBean.automatically_subscribe == "1") {
                2
            } else {
                1
            }
            val queryList = listOf(
                SkuQuery(
                    skuBean.sku_id,
                    skuType
                )
            )
            var price: String? = null
            // The query list holds one SkuQuery, so result describes just that product. Any field
            // of it may be null.
            val result = mPayClient.queryProducts(queryList)
            AppLogger.log("AiBuyProductActivity", "queryGooglePrice: sku = $result")
            if (skuType == 2) {

                // The ?. chain only guards against nulls. get(0) on an empty offer or phase list
                // throws instead of yielding null.
                price = result?.details?.subscriptionOffers?.get(0)?.pricing?.phases?.get(0)?.price
            } else {

                price = result?.details?.oneTime?.price
            }

            AppLogger.log("AiBuyProductActivity", "queryGooglePrice: price = $price")
            // When the store returns no price, the server-provided actual_price_text stays as it
            // is. The button is redrawn either way, which needs buy_list to have at least one
            // element.
            if (price != null) {
                skuBean.buy_list[0].actual_price_text = price
            }
            binding.tvBuy.text = generateBuyText(skuBean.buy_list[0].actual_price_text)
        }
    }

    private fun generateEulaText(): SpannableString {
        val eula = getString(R.string.eula)
        val privacy = getString(R.string.privacy_policy)
        val autoRenewal = getString(R.string.auto_renewal)
        val text = String.format(getString(R.string.eula_policy_auto), eula, privacy, autoRenewal)
        Log.e("err", "setCheckDescriptionText: $text")
        val weNeverText = SpannableString(text)
        val clickableSpan1: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AiBuyProductActivity, WebActivity::class.java)
                intent.putExtra("url", ApiConfig.eulaPath() + ApiConfig.langSuffix())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(
                    this@AiBuyProductActivity,
                    com.ellerix.main.R.color.color_201f33
                )
            }
        }
        val pattern1 = eula
        // The localized label is compiled as a regular expression, so regex metacharacters in a
        // translation change what matches. The !! throws if the label does not appear in the
        // formatted text.
        val regex2 = Regex(pattern1)
        val result2 = regex2.find(text)!!
        result2.let {
            // MatchResult ranges are inclusive, while setSpan takes an exclusive end. A match over
            // 10..13 therefore becomes a span from 10 to 14.
            weNeverText.setSpan(
                clickableSpan1,
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Same styling as the EULA link (no underline, fixed color), but the tap opens the privacy
        // page with the language suffix appended.
        val clickableSpan2: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AiBuyProductActivity, WebActivity::class.java)
                intent.putExtra("url", ApiConfig.privacyPath() + ApiConfig.langSuffix())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(
                    this@AiBuyProductActivity,
                    com.ellerix.main.R.color.color_201f33
                )
            }
        }
        val pattern2 = privacy
        val regex = Regex(pattern2)
        val result = regex.find(text)!!
        result.let {
            weNeverText.setSpan(
                clickableSpan2,
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // The third link works the same way as the other two and opens the auto-renewal terms
        // page.
        val clickableSpan3: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(this@AiBuyProductActivity, WebActivity::class.java)
                intent.putExtra("url", ApiConfig.autoRenewalPath() + ApiConfig.langSuffix())
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = ContextCompat.getColor(
                    this@AiBuyProductActivity,
                    com.ellerix.main.R.color.color_201f33
                )
            }
        }
        val pattern3 = autoRenewal
        val regex3 = Regex(pattern3)
        val result3 = regex3.find(text)!!
        result3.let {
            weNeverText.setSpan(
                clickableSpan3,
                it.range.first,
                it.range.last + 1,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return weNeverText
    }

    private fun submitFrom() {
        val from = intent.getStringExtra("FromKey")
        val lookId = intent.getIntExtra("lookIdKey", 0)
        AppLogger.log("AiBuyProductActivity", "submitFrom: from = $from,id = $lookId")
        // The lookId is appended only for the default source. With prefix P, source F and lookId
        // 7, the default case gives "P_F_7", and any other source gives "P_F". The value is sent
        // under the submit event key, which is also its only map key.
        val eventSubValue = if (from == TrackKeys.defaultFrom()) {
            "${TrackKeys.fromPrefix()}_${from}_$lookId"
        } else {
            "${TrackKeys.fromPrefix()}_${from}"
        }
        Analytics.track(
            this, TrackKeys.submitEventKey(), mapOf(
                TrackKeys.submitEventKey() to eventSubValue
            )
        )
    }
}

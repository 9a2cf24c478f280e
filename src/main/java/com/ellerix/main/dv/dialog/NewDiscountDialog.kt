/*
 * Shows a non-cancelable discount offer for product "6013716" over a BaseICartActivity. initView
 * starts showPriceAnimation, which queries the product's pricing phases and reads the regular and
 * discounted prices. It then animates tvPrice down from the regular price to the discounted one.
 * When that animation ends, showTimerView starts a one-hour countdown in tvLimitTime. The buy
 * button logs the visitor in, then opens the purchase flow with the same product id and type that
 * were queried.
 */
package com.ellerix.main.dv.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.WindowManager
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billing.SkuDetails as SkuBean
import app.billing.SkuInfo
import com.android.billingclient.api.ProductDetails
import com.ellerix.main.databinding.DialogNewDiscountBinding
import com.ellerix.main.dv.activity.BaseICartActivity
import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import app.bean.AppLogger
import app.support.PrefsStore
import app.core.PriceUtil
import com.ellerix.main.R
import app.util5.Outcome
import app.util5.StatisticsUtil
import app.ui.BaseBindingDialog
import app.util3.TemplateEvents
import app.util3.VisitorUtil
import app.dv.viewmodel.VisitorViewModel
import java.util.Currency
import kotlinx.coroutines.launch

/**
 * templateName is only passed on to analytics; context is the host activity, which supplies
 * billing, loading, navigation and the lifecycle scope.
 */
class NewDiscountDialog(
    val context: BaseICartActivity<*>,
    val templateName: String
) : BaseBindingDialog<DialogNewDiscountBinding>(context) {
    /**
     * Kept so that a later showTimerView call can cancel the running timer before starting a new
     * one.
     */
    private var countDownTimer: CountDownTimer? = null

    /**
     * Owned by the host activity, so this dialog shares the activity's VisitorViewModel instance.
     */
    private val vm: VisitorViewModel by lazy {
        ViewModelProvider(context).get(VisitorViewModel::class.java)
    }

    /**
     * Counts the label from startPrice to endPrice over 800 ms while the text pulses in size over
     * 300 ms. For example, 9.99 to 4.99 with "$" shows "$9.99 /Month", then decreasing values,
     * ending at "$4.99 /Month".
     */
    private fun animatePriceChangeWithScale(
        tv: TextView,
        startPrice: Float,
        endPrice: Float,
        currencySymbol: String
    ) {
        val priceAnimator = ValueAnimator.ofFloat(startPrice, endPrice).apply {
            duration = 800L
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                // Uses the default locale, so the decimal separator can be a comma.
                val formattedText = String.format("%.2f /Month", value)
                tv.text = currencySymbol + formattedText
            }
        }

        // The keyframes return to 1.0, so the label ends at normal size.
        val scaleXAnimator = ObjectAnimator.ofFloat(tv, "scaleX", 1.0f, 1.15f, 1.0f)
        val scaleYAnimator = ObjectAnimator.ofFloat(tv, "scaleY", 1.0f, 1.15f, 1.0f)

        // A duration set on the AnimatorSet applies to both child scale animators.
        val scaleAnimator = AnimatorSet().apply {
            duration = 300L
            playTogether(scaleXAnimator, scaleYAnimator)
        }

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(priceAnimator, scaleAnimator)
        animatorSet.start()

        animatorSet.addListener(
            object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
                    super.onAnimationStart(animation, isReverse)

                    context.hideLoading()
                }

                // The countdown appears only after the price animation finishes, which takes the
                // longer 800 ms.
                override fun onAnimationEnd(animation: Animator) {
                    showTimerView()
                }
            }
        )
    }

    /**
     * Logs the purchase event and then starts the billing flow for the same id and type 2 used in
     * showPriceAnimation; the loading indicator stays up while that flow opens.
     */
    private fun clickPremium() {
        StatisticsUtil.trackEvent(
            context, "Purchase_discount_buy", mapOf(
                "SkuID" to "6013716",
                "TemplateName" to templateName,
                "user_type" to TemplateEvents.userType(),
                "function" to PrefsStore.functionValue
            )
        )
        context.goGooglePay("6013716", 2)
        context.showLoading()
    }

    /**
     * Reads the ISO code from the first phase of the first offer. get(0) throws on an empty list,
     * and showPriceAnimation's try block catches that.
     */
    private fun getCurrencyCode(skuBean: SkuBean<ProductDetails>?): String? {
        return skuBean?.details?.subscriptionOfferDetails?.get(0)
            ?.pricingPhases?.pricingPhaseList?.get(0)
            ?.priceCurrencyCode
    }

    /**
     * A code such as "USD" maps to a locale-dependent symbol like "$". A null or unknown code
     * throws, so the price is shown with no symbol.
     */
    private fun getCurrencySymbol(currencyCode: String?): String {
        try {
            val currency = Currency.getInstance(currencyCode)
            return currency.symbol
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * Play Billing orders pricing phases, so the last one is the recurring price that follows any
     * intro phase. With a single phase, the first and last phases are the same, and the animation
     * does not change the value.
     */
    private fun getOriginalPrice(skuBean: SkuBean<ProductDetails>?): String? {
        return skuBean?.details?.subscriptionOfferDetails?.get(0)
            ?.pricingPhases?.pricingPhaseList?.lastOrNull()
            ?.formattedPrice
    }

    /**
     * Each span is placed at the first occurrence of its label in the formatted text, so the
     * agreeToOurPrivacy resource must contain all three labels.
     */
    private fun setCheckDescriptionText(): SpannableString {
        val eula = context.getString(R.string.eula)
        val privacyPolicy = context.getString(R.string.privacyPolicy)
        val autoRenewal = context.getString(R.string.autoRenewal)
        val str = context.getString(R.string.agreeToOurPrivacy)
        val formatted: String = String.format(str, eula, privacyPolicy, autoRenewal)
        val spannableString = SpannableString(formatted)

        // EULA
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", AppConfig.getEulaUrlBase() + AppConfig.getUrlSuffix())
                context.startActivity(intent)
            }

            // Underlines the link and gives it the link color instead of the default link style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.setColor(ContextCompat.getColor(context, R.color.link))
            }
        }, formatted.indexOf(eula), formatted.indexOf(eula) + eula.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Privacy Policy
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                // Unlike the other two links, the base URL here comes from Outcome.
                intent.putExtra("url", Outcome.getPrivacyUrlBase() + AppConfig.getUrlSuffix())
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.setColor(ContextCompat.getColor(context, R.color.link))
            }
        }, formatted.indexOf(privacyPolicy), formatted.indexOf(privacyPolicy) + privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // Auto Renewal
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                val intent = Intent(context, WebActivity::class.java)
                intent.putExtra("url", AppConfig.getAutoRenewalUrlBase() + AppConfig.getUrlSuffix())
                context.startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = true
                ds.setColor(ContextCompat.getColor(context, R.color.link))
            }
        }, formatted.indexOf(autoRenewal), formatted.indexOf(autoRenewal) + autoRenewal.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Runs in the activity's lifecycleScope, so the work stops if the activity is destroyed. Any
     * exception is only printed.
     */
    private fun showPriceAnimation() {

        context.lifecycleScope.launch {
            try {

                context.showLoading()

                val skuList = listOf(
                    SkuInfo("6013716", 2)
                )
                val skuBean: SkuBean<ProductDetails>? = context.mPayClient.querySkuDetails(skuList)
                // The first pricing phase is taken as the discounted price; getOrNull yields null
                // rather than throwing when a list is empty.
                val formattedPrice = skuBean?.details?.subscriptionOfferDetails?.getOrNull(0)
                    ?.pricingPhases?.pricingPhaseList?.getOrNull(0)
                    ?.formattedPrice

                val oFmattedPrice = getOriginalPrice(skuBean)

                // 获取货币代码（国际代码，如USD、JPY）
                val currencyCode: String? = getCurrencyCode(skuBean)
                // 获取货币符号
                val currencySymbol = getCurrencySymbol(currencyCode)

                // A missing price becomes "0", and a null parse result becomes 0f, so a failed
                // query animates 0 to 0.
                val currentPrice = PriceUtil.parsePrice(formattedPrice ?: "0")?.toFloat() ?: 0f
                val originalPrice = PriceUtil.parsePrice(oFmattedPrice ?: "0")?.toFloat() ?: 0f

                // Shows the regular price exactly as Play formats it, not the parsed value.
                vb.tvExpiration.text = String.format(
                    context.getString(R.string.discountNormalPriceMonth),
                    oFmattedPrice
                )

                AppLogger.log("TAG", "Original = $originalPrice, Discount = $currentPrice")

                animatePriceChangeWithScale(
                    vb.tvPrice, originalPrice, currentPrice, currencySymbol
                )
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 3600000 ms is one hour. The stored enter time is refreshed once more than an hour has
     * passed, but the countdown always starts from a full hour.
     */
    private fun showTimerView() {
        vb.tvLimitTime.visibility = View.VISIBLE
        vb.tvLimitTime.doOnLayout { }

        val timer = UserManager.getEnterTime()
        if (System.currentTimeMillis() - timer > 3600000L) {
            UserManager.setEnterTime()
        }

        // Prevents two timers from writing to the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(3600000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                vb.tvLimitTime.text = formatTime(millisUntilFinished)
            }

            override fun onFinish() {
                vb.tvLimitTime.text = formatTime(0L)
            }
        }.start()
    }

    /**
     * For example, 3599000 ms gives 3599 s, shown as "59:59". Minutes are not capped, so 3600000
     * ms gives "60:00".
     */
    fun formatTime(millis: Long): String {
        val totalSeconds = millis / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Price loading starts first; the view setup below runs while the query is still in flight.
     */
    override fun initView() {

        showPriceAnimation()
        // With both settings off, the close button is the only way out of the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)

        // Closing the dialog also finishes the host activity.
        vb.ivClose.setOnClickListener {
            dismiss()
            context.finish()
        }

        // 设置宽度为屏幕宽度
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = context.resources.getDimensionPixelOffset(R.dimen.dialogTopHeight) +
                    context.resources.getDimensionPixelOffset(R.dimen.dialogBottomHeight)
        }

        vb.tvPrivacy.text = setCheckDescriptionText()
        // Without LinkMovementMethod, the ClickableSpans would not receive clicks.
        vb.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()

        // The discount is marked as shown before purchase. The "Purchase" event below is sent
        // right away, before the coroutine reaches clickPremium.
        vb.tvBuy.setOnClickListener {

            PrefsStore.setDiscountShown(true)

            val name = VisitorUtil.buildVisitorName(context)
            val alias = VisitorUtil.vistorId

            context.lifecycleScope.launch {
                // clickPremium runs only after visitorLogin returns.
                vm.visitorLogin(name, alias)
                clickPremium()
            }

            StatisticsUtil.trackEvent(
                context,
                "Purchase",
                mapOf("Purchase" to "Purchase_retain_buy")
            )
        }

    }

    /**
     * Inflated with the dialog's own layoutInflater.
     */
    override fun getViewBinding(): DialogNewDiscountBinding {
        return DialogNewDiscountBinding.inflate(layoutInflater)
    }

    companion object {
        private const val TAG: String = "NewDiscountDialog"
    }
}

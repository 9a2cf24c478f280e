/*
 * Shows a discounted subscription offer for one hard-coded SKU. After a two-second wait it queries
 * that SKU from the pay client and animates the shown price from the last pricing phase down to
 * the first. When that animation ends, it starts a one-hour countdown that closes the screen when
 * it runs out. The buy button first logs in as a visitor when no user is logged in, then hands the
 * SKU to the inherited payment flow, whose result returns through onPayFailed or onPaySuccessFul.
 * The type and templateName read in initView decide which analytics events those steps send.
 */
package com.ellerix.main.dv.activity

import app.util5.StatisticsUtil as Analytics
import app.util5.Outcome
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.OvershootInterpolator
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.billing.SkuDetails
import app.billing.SkuInfo
import com.android.billingclient.api.ProductDetails
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.R
import com.ellerix.main.databinding.ActivityDiscountBinding
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.DiscountSkuBean
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager
import app.config.AppConfig
import app.event.AnalyticsKeys
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.bean.AppLogger
import app.core.PriceUtil
import app.support.UmengEventTracker
import app.dv.viewmodel.VisitorViewModel
import app.util3.VisitorUtil
import java.util.Currency

class DiscountActivity : BaseICartActivity<ActivityDiscountBinding>() {
    /**
     * Purchase-origin code read from the "typeKey" extra in initView; -1 means none was passed,
     * and onPaySuccessFul sends no function-specific event for it or for any value it does not
     * list.
     */
    var type = -1
    private val discountSkus = ArrayList<DiscountSkuBean>()
    /**
     * Held so showTimerView can cancel an earlier countdown before starting a new one, and so
     * onDestroy can stop it before onFinish calls finish on a destroyed screen.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Kept only so onDestroy can remove the delayed runnable if the screen closes within the 500
     * ms before it runs.
     */
    private var priceRunnable: Runnable? = null
    /**
     * Set when the runnable starts the animator, so onDestroy can detach its listeners and cancel
     * it.
     */
    private var priceValueAnimator: ValueAnimator? = null
    /**
     * Created lazily; the only access is the buy click when no user is logged in, so a logged-in
     * session never builds this ViewModel.
     */
    private val vm by lazy {
        ViewModelProvider(this)[VisitorViewModel::class.java]
    }
    /**
     * An empty string means no template; nulls from the intent are stored as empty, and only a
     * non-empty value adds the extra TemplateName events.
     */
    var templateName: String = ""
    override fun getViewBinding(): ActivityDiscountBinding = ActivityDiscountBinding.inflate(layoutInflater)
    /**
     * Intent extra keys shared by the launch helpers and initView.
     */
    companion object {
        private const val TAG = "DiscountActivity"
        private const val disCountPriceKey = "disCountPriceKey"
        private const val disCountPriceSymbolKey = "disCountPriceSymbolKey"
        private const val isFirstEnterKey = "isFirstEnterKey"
        private const val originalPriceKey = "originalPriceKey"
        private const val templateNameKey = "templateNameKey"

        // Puts every argument into the intent, tracks Purchase_retain, and then starts the screen.
        // It can be called from any Context, including a non-Activity one.
        fun openDiscountActivity(
            context: Context,
            isFirstEnter: Boolean = false,
            discountPrice: String?,
            originalPrice: String?,
            priceSymbol: String,
            templateName: String,
            type: Int,
        ) {
            val intent = Intent(context, DiscountActivity::class.java).apply {
                // Uses a literal key instead of a constant, so it must stay identical to the key
                // read in initView.
                putExtra("typeKey", type)
                putExtra(isFirstEnterKey, isFirstEnter)
                putExtra(disCountPriceKey, discountPrice)
                putExtra(originalPriceKey, originalPrice)
                putExtra(disCountPriceSymbolKey, priceSymbol)
                putExtra(templateNameKey, templateName)
            }

            Analytics.track(
                context,
                "Purchase",
                mapOf("Purchase" to "Purchase_retain"),
            )

            context.startActivity(intent)
        }

        // Shorter launcher that passes only type and template name; it sends the same
        // Purchase_retain event as the full launcher.
        fun openDiscountActivity2(context: Context, templateName: String, type: Int) {
            val intent = Intent(context, DiscountActivity::class.java).apply {
                putExtra("typeKey", type)
                putExtra(templateNameKey, templateName)
            }

            Analytics.track(
                context,
                "Purchase",
                mapOf("Purchase" to "Purchase_retain"),
            )

            context.startActivity(intent)
        }
    }

    /**
     * 主动创建渐变色并设置
     */
    private fun changeTextGradientColor(vararg colors: Int) {
        // Resolves each color resource and paints the timer text with a horizontal gradient. The
        // gradient spans only the width of the text present when this runs, so it must run after
        // the text and layout exist, as showTimerView arranges. The caller must pass exactly three
        // colors to match the three stops.
        val tvTimer = binding.tvTimer
        val textPaint = tvTimer.paint
        val gradientConfig =
            colors.map { ContextCompat.getColor(this, it) }.toIntArray() // 渐变色值配置
        val gradientPositions =
            listOf(0f, 0.5f, 1f).toFloatArray() // gradientPositions size 必须和 gradientColors 一致，值范围0~1,指定每个颜色的起始和结束位置
        // CLAMP keeps the end color for any pixels past the measured width, for example if later
        // countdown text grows wider than the text measured here.
        textPaint.shader = LinearGradient(
            0f,
            0f,
            textPaint.measureText(tvTimer.text.toString()),
            0f,
            gradientConfig,
            gradientPositions,
            Shader.TileMode.CLAMP,
        )
        tvTimer.invalidate() // 必须，为了生效
    }

    /**
     * Sends the buy event, plus a second one carrying the template name when there is one, then
     * starts the purchase of the same SKU that showPriceAnimation queries.
     */
    internal fun clickPremium() {
        Analytics.track(
            this,
            "Purchase_discount_buy",
            mapOf("SkuID" to "6013716"),
        )
        if (templateName != "") {
            Analytics.track(
                this,
                "Purchase_discount_buy",
                mapOf("TemplateName" to templateName),
            )
        }
        // The loading indicator is shown after the purchase call returns; onPayFailed and
        // onPaySuccessFul run through the base class.
        this.goGooglePay("6013716", 2)
        showLoading()
    }

    /**
     * Reads the currency code of the first pricing phase of the first offer. The ?. chain handles
     * null, but an empty offer or phase list makes get(0) throw. In showPriceAnimation that
     * exception lands in its catch.
     */
    private fun getCurrencyCode(skuBean: SkuDetails<ProductDetails>?): String? = skuBean?.details?.subscriptionOfferDetails
        ?.get(0)
        ?.pricingPhases
        ?.pricingPhaseList
        ?.get(0)?.priceCurrencyCode

    /**
     * Currency.getInstance throws for a null or unknown code, so this returns an empty string and
     * the animated price then has no symbol. The symbol for a valid code depends on the device's
     * default locale.
     */
    private fun getCurrencySymbol(currencyCode: String?): String = try {
        val currency = Currency.getInstance(currencyCode)
        currency.symbol
    } catch (e: Exception) {
        e.printStackTrace()
        ""
    }

    /**
     * Takes the last pricing phase as the full price. With only one phase, first and last are the
     * same, so the animation starts and ends on one value.
     */
    private fun getOriginalPrice(skuBean: SkuDetails<ProductDetails>?): String? = skuBean?.details?.subscriptionOfferDetails
        ?.get(0)
        ?.pricingPhases
        ?.pricingPhaseList
        ?.lastOrNull()?.formattedPrice

    /**
     * Picks the event value by VIP status, then always calls cancelSubscribe whichever branch ran.
     */
    private fun initViewLambdaCancel() {
        if (UserManager.isVip) {
            Analytics.track(
                this,
                "Cancel_Renewal",
                mapOf("Cancel_Renewal" to "Cancel_vip"),
            )
        } else {
            Analytics.track(
                this,
                "Cancel_Renewal",
                mapOf("Cancel_Renewal" to "Cancel_ordinary"),
            )
        }
        cancelSubscribe()
    }

    /**
     * Builds the agreement sentence from a format string holding the EULA, privacy and
     * auto-renewal titles, and makes each title a link. Each title must appear in the formatted
     * text: indexOf returns -1 for a missing one, and setSpan then throws. Only the first
     * occurrence of each title is linked.
     */
    private fun setCheckDescriptionText(): SpannableString {
        val terms = getString(R.string.eula)
        val privacy = getString(R.string.privacy_policy)
        val autoRenewal = getString(R.string.auto_renewal)
        val allString = String.format(
            getString(R.string.by_purchasing_you_agree_to_our_privacy),
            terms,
            privacy,
            autoRenewal,
        )
        val spannableString = SpannableString(allString)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // Each link opens WebActivity with its host joined to AppConfig.urlSuffix
                    // under the "url" extra.
                    startActivity(
                        Intent(this@DiscountActivity, WebActivity::class.java)
                            .putExtra("url", AppConfig.eulaHost + AppConfig.urlSuffix),
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    // Underlines the link and gives it the link color, drawn on top of the paint
                    // state the base span sets.
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(
                        this@DiscountActivity,
                        R.color.link_color,
                    )
                }
            },
            allString.indexOf(terms),
            allString.indexOf(terms) + terms.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                // Unlike the other two links, this one takes its host from Outcome instead of
                // AppConfig.
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(this@DiscountActivity, WebActivity::class.java)
                            .putExtra("url", Outcome.privacyHost + AppConfig.urlSuffix),
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(
                        this@DiscountActivity,
                        R.color.link_color,
                    )
                }
            },
            allString.indexOf(privacy),
            allString.indexOf(privacy) + privacy.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(this@DiscountActivity, WebActivity::class.java)
                            .putExtra("url", AppConfig.autoRenewalHost + AppConfig.urlSuffix),
                    )
                }

                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true
                    ds.color = ContextCompat.getColor(
                        this@DiscountActivity,
                        R.color.link_color,
                    )
                }
            },
            allString.indexOf(autoRenewal),
            allString.indexOf(autoRenewal) + autoRenewal.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
        return spannableString
    }

    /**
     * ClickableSpan only receives taps when the TextView uses LinkMovementMethod, so both lines
     * are needed for the links to work.
     */
    private fun setClickSpan() {
        mBinding.tvPrivacy.text = setCheckDescriptionText()
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Reads intent data, wires the links and buttons, and starts the price flow. connection runs
     * before showPriceAnimation because the price query depends on the pay client.
     */
    override fun initView() {
        // Must be read before any purchase, because onPaySuccessFul chooses its events from it.
        type = intent.getIntExtra("typeKey", -1)
        setTranslucentStatus()
        setClickSpan()
        connection() // 连接服务
        val templateName = intent.getStringExtra(templateNameKey)
        this.templateName = templateName ?: ""
        Analytics.track(
            this,
            "Purchase_discount",
            mapOf("SkuID" to "6013716"),
        )
        if (this.templateName != "") {
            Analytics.track(
                this,
                "Purchase_discount",
                mapOf("TemplateName" to this.templateName),
            )
        }

        // ORs in the underline flag, which keeps the paint flags already set.
        binding.tvCancelRenewal.paintFlags = mBinding.tvCancelRenewal.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvCancelRenewal.setOnClickListener {
            initViewLambdaCancel()
        }
        // launch returns at once, so this catch only sees synchronous failures; errors inside the
        // coroutine are caught in showPriceAnimation.
        try {
            showPriceAnimation()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A logged-in user buys directly. Otherwise the device's visitor name and id serve as
        // credentials, and a failed login only shows a toast.
        binding.tvBuy.setOnClickListener {
            val email = VisitorUtil.buildVisitorName(this)
            val password = VisitorUtil.getVisitorId()
            lifecycleScope.launch {
                if (UserManager.isLogin) {
                    clickPremium()
                } else {
                    showLoading()
                    // Loading stays visible until the login callback hides it. On success
                    // clickPremium shows it again.
                    vm.visitorLogin(email, password) {
                        hideLoading()
                        if (it) {
                            clickPremium()
                        } else {
                            toast("购买失败")
                        }
                    }
                }
            }
            // Sent as soon as the button is tapped, before login or purchase finish, because
            // launch does not wait.
            Analytics.track(
                this,
                "Purchase",
                mapOf("Purchase" to "Purchase_retain_buy"),
            )
        }
    }

    /**
     * Queries the SKU, shows the full price, then after 500 ms animates it down to the first
     * phase's price. The end of that animation starts the countdown, so the timer appears only if
     * this whole flow succeeds.
     */
    private fun showPriceAnimation() {
        lifecycleScope.launch {
            try {
                showLoading()
                // Waits two seconds under the loading indicator before querying.
                delay(2000)
                val skuBean = mPayClient.querySkuDetails(
                    listOf(
                        SkuInfo("6013716", 2),
                    ),
                )
                val subscriptionOfferDetails =
                    skuBean?.details?.subscriptionOfferDetails?.get(0)
                val pricingPhase = subscriptionOfferDetails?.pricingPhases?.pricingPhaseList
                    ?.get(0)
                val originalPrice = getOriginalPrice(skuBean)
                AppLogger.d(TAG, "originalSku price = $originalPrice")
                val currencyCode = getCurrencyCode(skuBean)
                val currencySymbol = getCurrencySymbol(currencyCode)
                // A missing or unparsable price becomes 0f. If the first phase cannot be read, the
                // animation therefore runs down to 0.00.
                val targetValue =
                    PriceUtil.parsePrice(pricingPhase?.formattedPrice ?: "0")?.toFloat() ?: 0.0f
                val originalPriceValue =
                    PriceUtil.parsePrice(originalPrice ?: "0")?.toFloat() ?: 0.0f
                // Both texts use the Play-formatted full price string, which can be null and then
                // shows as "null".
                binding.tvExpiration.text = String.format(
                    getString(R.string.discount_normal_price_month),
                    originalPrice,
                )
                binding.tvPrice.text = "$originalPrice/${getString(R.string.price_unit)}"
                // Loading is hidden before the animation starts, so the full price is visible
                // during the 500 ms pause.
                hideLoading()
                // If parsing yields 9.99 for the full price and 4.99 for the first phase, the
                // value falls from 9.99 to 4.99 over 3000 ms. At the halfway time
                // AccelerateDecelerate gives a fraction of 0.5, so the text reads 7.49.
                val runnable = Runnable {
                        // 创建价格动画
                        val priceAnimator = ValueAnimator.ofFloat(
                            originalPriceValue, // 从原价开始
                            targetValue, // 到折扣后的价格
                        ).apply {
                            // 动画持续时间
                            duration = 3000

                            // 设置插值器（匀速 -> 慢->快->慢）
                            interpolator = AccelerateDecelerateInterpolator()

                            addUpdateListener { animation ->
                                // 更新价格显示
                                val currentValue = animation.animatedValue as Float
                                // %.2f uses the default locale, so some devices show a decimal
                                // comma. The prefix here is the Currency symbol, not the
                                // Play-formatted string shown before.
                                AppLogger.d(TAG, "currentValue is $currentValue")
                                // 格式化价格（保留两位小数）
                                val formattedPrice = String.format("%.2f", currentValue)
                                binding.tvPrice.text =
                                    "$currencySymbol${formattedPrice}/${getString(R.string.price_unit)}"

                                // 添加缩放动画效果
                                if (animation.animatedFraction > 0.7f) {
                                    // Past 70% of the run, every update frame starts its own 300
                                    // ms pulse of 1.0 to 1.1 to 1.0 on both axes.
                                    val scaleX = ObjectAnimator.ofPropertyValuesHolder(
                                        binding.tvPrice,
                                        PropertyValuesHolder.ofFloat(
                                            View.SCALE_X,
                                            1.0f,
                                            1.1f,
                                            1.0f,
                                        ),
                                        PropertyValuesHolder.ofFloat(
                                            View.SCALE_Y,
                                            1.0f,
                                            1.1f,
                                            1.0f,
                                        ),
                                    ).apply {
                                        duration = 300
                                        interpolator = OvershootInterpolator()
                                    }
                                    scaleX.start()
                                }
                            }

                            // onAnimationEnd also fires when the animator is cancelled, which is
                            // why onDestroy removes the listeners before cancelling.
                            addListener(
                                object : AnimatorListenerAdapter() {
                                    override fun onAnimationEnd(animation: Animator) {
                                        // 价格动画完成后的效果
                                        binding.tvPrice.animate()
                                            .scaleX(1.3f)
                                            .scaleY(1.3f)
                                            .setDuration(500)
                                            .withEndAction {
                                                // Second stage of the bounce: once the scale reaches
                                                // 1.3 over 500 ms, this shrinks it back to 1.0 over
                                                // 300 ms.
                                                binding.tvPrice.animate()
                                                    .scaleX(1.0f)
                                                    .scaleY(1.0f)
                                                    .setDuration(300)
                                            }.start()
                                        // 开始计时
                                        showTimerView()
                                    }
                                },
                            )
                        }

                        // 开始价格动画
                        priceValueAnimator = priceAnimator
                        priceAnimator.start()
                    }
                priceRunnable = runnable
                // Posting on the price view ties the runnable to that view's handler; onDestroy
                // removes it via priceRunnable.
                binding.tvPrice.postDelayed(runnable, 500)
            } catch (e: Exception) {
                // A failed query or parse only hides the loading indicator; the full price may
                // stay unset and the countdown never starts.
                e.printStackTrace()
                hideLoading()
            }
        }
    }

    /**
     * Shows the timer, applies the gradient once layout has happened, and restarts a one-hour
     * countdown that closes the screen at zero.
     */
    internal fun showTimerView() {
        binding.tvTimer.visibility = View.VISIBLE
        // measureText needs final text and a laid-out view; until then the gradient is deferred to
        // the next layout pass.
        if (!binding.tvTimer.isLaidOut || binding.tvTimer.isLayoutRequested) {
            // 如果布局还在进行中，可以延迟执行
            binding.tvTimer.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View?,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int,
                    ) {
                        // Removed first, so the gradient is applied once and not on every later
                        // layout change.
                        view?.removeOnLayoutChangeListener(this)
                        binding.tvTimer.post {
                            changeTextGradientColor(
                                R.color.timer_gradient_start,
                                R.color.timer_gradient_middle,
                                R.color.timer_gradient_end,
                            )
                        }
                    }
                },
            )
        } else {
            binding.tvTimer.post {
                changeTextGradientColor(
                    R.color.timer_gradient_start,
                    R.color.timer_gradient_middle,
                    R.color.timer_gradient_end,
                )
            }
        }
        val enterTime = UserManager.enterTime
        val hour = 1000 * 60 * 60 * 1L
        // The stored enter time is refreshed once more than an hour has passed. The countdown
        // below always runs a full hour either way.
        if (System.currentTimeMillis() - enterTime > hour) {
            UserManager.setEnterTime()
        }
        // Cancelled first so a repeated call does not leave two timers writing the text and both
        // calling finish.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(hour /*一小时*/, 1000) {
            // Runs once per second with the remaining milliseconds, rendered as minutes and
            // seconds.
            override fun onTick(millisecond: Long) {
                binding.tvTimer.text =
                    String.format(
                        getString(R.string.limited_time_1_s),
                        formatTime(millisecond),
                    )
            }

            override fun onFinish() {
                // Reached only if the full hour passes without cancel; onDestroy cancels it.
                finish() // 时间到自动关闭
            }
        }
        countDownTimer?.start()
    }

    /**
     * Integer division drops the partial second: 3,599,400 ms gives 3599 s, which is 59 min 59 s,
     * so "59:59". Minutes are not wrapped into hours.
     */
    fun formatTime(millis: Long): String {
        val totalSeconds: Long = millis / 1000
        val minutes: Long = totalSeconds / 60
        val seconds: Long = totalSeconds % 60
        return java.lang.String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Stops everything the price and timer flow started, so none of it touches the views or calls
     * finish after destruction.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        priceRunnable?.let { binding.tvPrice.removeCallbacks(it) }
        // Detaching first stops cancel from firing onAnimationEnd, which would otherwise start a
        // new countdown on a destroyed screen.
        priceValueAnimator?.removeAllListeners()
        priceValueAnimator?.cancel()
    }

    /**
     * Shows the failure toast after the base handling.
     */
    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    /**
     * Sends events chosen by type: 0, 1, 2 and 3 send Order_function values, and 3 also sends
     * Image_tovideo_buy. 100 and 101 send only the text-to-video buy events.
     */
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)
        if (UserManager.claimSendCoin) {
            Analytics.track(this, "points_pop_claim_purchase")
        }
        when (type) {
            0 -> Analytics.track(
                this,
                "Order_function",
                mapOf("Order_function" to "Order_hug"),
            )
            1 -> Analytics.track(
                this,
                "Order_function",
                mapOf("Order_function" to "Order_kiss"),
            )
            2 -> Analytics.track(
                this,
                "Order_function",
                mapOf("Order_function" to "Order_face_swap"),
            )
            3 -> {
                Analytics.track(
                    this,
                    "Order_function",
                    mapOf("Order_function" to "Order_photoTvideo"),
                )
                Analytics.track(this, "Image_tovideo_buy")
            }
            100 -> {
                Analytics.track(this, "Text_tovideo_buy")
            }
            101 -> {
                Analytics.track(this, "Text_tovideo_template_buy")
            }
        }
        // Reports the order, uploads purchase details, marks the user VIP, and opens
        // PaySuccessActivity after eight seconds.
        lifecycleScope.launch {
            showLoading()
            Analytics.track(
                this@DiscountActivity,
                "Purchase",
                mapOf("Purchase" to "Purchase_retain_buy_suc"),
            )
            Analytics.track(
                this@DiscountActivity,
                "Purchase_discount_buySuc",
                mapOf("SkuID" to "6013716"),
            )
            if (templateName != "") {
                Analytics.track(
                    this@DiscountActivity,
                    "Purchase_discount_buySuc",
                    mapOf("TemplateName" to templateName),
                )
            }
            // 上报服务器
            Outcome.reportOrder(orderBean, "6013716")
            UmengEventTracker.trackEvent(
                this@DiscountActivity,
                AnalyticsKeys.homePage,
                mapOf(Pair("pay_success", "view")),
            )
            // A visitor purchase is reported under the same visitor name used for the visitor
            // login.
            val userName = if (UserManager.isLogin) UserManager.email else VisitorUtil.buildVisitorName(this@DiscountActivity)
            val abTestType = UserManager.getABTestType()
            // Only catches exceptions thrown while building or sending the call; server errors
            // arrive in the error callback and are just logged.
            try {
                Api.with(DreamVidApi::class.java)
                    .uploadBuySkuInfo(
                        "200463",
                        "5",
                        VisitorUtil.deviceId(),
                        userName,
                        orderBean.order_no,
                        "6013716",
                        if (abTestType == 2) {
                            3
                        } else {
                            2
                        },
                    )
                    .success {
                        AppLogger.d(TAG, "it = $it")
                    }.error { code, msg ->
                        AppLogger.d(TAG, "code = $code,msg = $msg")
                    }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // VIP is set locally right after the upload call, without waiting for its result.
            UserManager.setVip()
            // lifecycleScope is cancelled if the screen is destroyed during this wait, so
            // PaySuccessActivity is then never opened.
            delay(8000L)
            hideLoading()
            startActivity(
                Intent(
                    this@DiscountActivity,
                    PaySuccessActivity::class.java,
                ).apply {
                    // ConfirmOrderBean goes in under the "data" key, so it must be a type putExtra
                    // accepts, such as Serializable or Parcelable.
                    putExtra("data", orderBean)
                },
            )
        }
    }
}

/*
 * Renders the user's profile screen: account identity, coin balance, membership status and a list
 * of rows that open other screens. Display state is read from UserManager, and reShowUserInfo
 * redraws everything from it. That redraw runs on every resume, after the fresh user-info request
 * started in onResume completes, and whenever the shared migration-tip LiveData emits. The
 * membership button either starts a renewal through the inherited goGooglePay or goICartPay paths
 * or opens the product purchase screen. A successful payment reports the order, waits, opens the
 * success screen and closes this one.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.App
import com.ellerix.main.databinding.ActivityMineBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager
import com.ellerix.main.R
import app.viewmodel.BenefitsViewModel
import app.dv.viewmodel.DvMainViewModel
import app.event.AnalyticsKeys
import app.util3.VisitorUtil
import app.util5.Outcome
import app.util5.SignatureUtils
import app.util5.StatisticsUtil
import app.support.UmengEventTracker
import app.config.AppConfig
import app.core.LocaleHelper
import app.log.Logger
import app.api.ApiService
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MineActivity : BaseICartActivity<ActivityMineBinding>() {

    /**
     * Obtained from the application-level ViewModelStoreOwner rather than this activity, so the
     * same DvMainViewModel instance and its migrationTipState outlive this screen and are shared
     * with any other screen that uses that owner.
     */
    private val mainVM: DvMainViewModel by lazy {
        ViewModelProvider(App.instance.appOwner).get(DvMainViewModel::class.java)
    }

    /**
     * Scoped to this activity, so benefit data is dropped when the screen is destroyed and is
     * fetched again on each resume.
     */
    private val benefitVm: BenefitsViewModel by lazy {
        ViewModelProvider(this).get(BenefitsViewModel::class.java)
    }
    override fun initView() {
        // Runs first so the arrow mirroring is queued before any other setup; the flip itself
        // happens later on the posted callback.
        checkRightArrowReverse()
        binding.tvCoin.setOnClickListener {
            BuyProductActivity.openBuyActivity(this)
        }
        // Observers are registered before onResume runs, so the migrationTipState value set there
        // reaches the observer and triggers a redraw.
        setObserve()
        setTranslucentStatus()
        mBinding.ivBack.setOnClickListener { finish() }
        mBinding.lyInformation.setOnClickListener {
            startActivity(Intent(this, UserInfoActivity::class.java))

        }
        mBinding.lyLanguage.setOnClickListener {
            startActivity(Intent(this, LanguageActivity::class.java))
        }
        mBinding.lyOrder.setOnClickListener {
            startActivity(Intent(this, MyOrderActivity::class.java))
        }
        mBinding.lyContact.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", Outcome.contactHost() + AppConfig.webUrlSuffix())
            startActivity(intent)
        }
        mBinding.lyAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mBinding.lyUpdate.setOnClickListener {
            startActivity(Intent(this, UpdateActivity::class.java))
        }
        mBinding.lyCoin.setOnClickListener {
            startActivity(Intent(this, CoinsRulesActivity::class.java))
        }
        mBinding.lyPrivacy.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", Outcome.privacyHost() + AppConfig.webUrlSuffix())
            startActivity(intent)
        }
        mBinding.lyTerms.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", Outcome.termsHost() + AppConfig.webUrlSuffix())
            startActivity(intent)
        }
        mBinding.lyFeedback.setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }
        // Logged-out users are sent to the sign-in form, while logged-in users always open the
        // benefits screen. The tracked type then depends on the composite status, and both "1" and
        // "5" record "unknown". Any other non-null status records nothing.
        mBinding.layVip.setOnClickListener {
            if (!UserManager.isLogin) {
                UmengEventTracker.trackEvent(
                    this@MineActivity,
                    AnalyticsKeys.versionInfoEntry(),
                    mapOf("click_version_info_type" to "newguy")
                )
                UmengEventTracker.trackEvent(
                    this@MineActivity,
                    AnalyticsKeys.personPage,
                    mapOf("view" to "person_page")
                )
                val intent = Intent(this@MineActivity, LoginActivity::class.java)
                intent.putExtra("isSignIn", true)
                startActivity(intent)
            } else {
                startActivity(Intent(this@MineActivity, BenefitsActivity::class.java))
                // permission is read after the benefits screen is started, so it reflects whatever
                // UserManager held at tap time, not data refreshed by that screen.
                val permission = UserManager.userInfo.permission
                if (permission != null && permission.permission_id != null) {
                    when (permission.permission_composite_status) {
                        "1" -> {
                            UmengEventTracker.trackEvent(
                                this@MineActivity,
                                AnalyticsKeys.versionInfoEntry(),
                                mapOf("click_version_info_type" to "unknown")
                            )
                        }

                        "2" -> {
                            UmengEventTracker.trackEvent(
                                this@MineActivity,
                                AnalyticsKeys.versionInfoEntry(),
                                mapOf("click_version_info_type" to "subscribing")
                            )
                        }

                        "3" -> {
                            UmengEventTracker.trackEvent(
                                this@MineActivity,
                                AnalyticsKeys.versionInfoEntry(),
                                mapOf("click_version_info_type" to "willexpire")
                            )
                        }

                        "5" -> {
                            UmengEventTracker.trackEvent(
                                this@MineActivity,
                                AnalyticsKeys.versionInfoEntry(),
                                mapOf("click_version_info_type" to "unknown")
                            )
                        }

                        "6" -> {
                            UmengEventTracker.trackEvent(
                                this@MineActivity,
                                AnalyticsKeys.versionInfoEntry(),
                                mapOf("click_version_info_type" to "expired")
                            )
                        }
                    }
                } else {
                    UmengEventTracker.trackEvent(
                        this@MineActivity,
                        AnalyticsKeys.versionInfoEntry(),
                        mapOf("click_version_info_type" to "newguy")
                    )
                }
            }
        }
        // Mirrors the button states set in reShowUserInfo. Status "3" renews the existing
        // subscription, "5" and "6" open the purchase screen, and no permission or a missing
        // permission_id opens the buy screen through its helper. Statuses "1" and "2" hide this
        // button, and if it were tapped anyway only the analytics calls would run.
        mBinding.btVip.setOnClickListener {
            StatisticsUtil.track(
                this@MineActivity,
                "Purchase",
                mapOf("Purchase" to "Purchase_upgrade")
            )
            val permission = UserManager.userInfo.permission
            if (permission != null && permission.permission_id != null) {
                when (permission.permission_composite_status) {
                    "3" -> {
                        val latestPermission = UserManager.userInfo.permission
                        // Pay channel "18" renews through Google Play, others through the web shop
                        if ("18" == latestPermission.pay_channel) {
                            // Maps the server flag to the renewal argument:
                            // automatically_subscribe "0" gives 1 and any other value, including
                            // null, gives 2.
                            val renew =
                                if (latestPermission.automatically_subscribe == "0") 1 else 2
                            // The loading indicator is shown before handing off to the purchase
                            // flow; onPayFailed and onPaySuccessFul are the inherited callbacks
                            // that report back.
                            showLoading()
                            goGooglePay(latestPermission.sku_id, renew)
                        } else {
                            val url = latestPermission.buy_url
                            val permission_id = latestPermission.permission_id
                            goICartPay(
                                url,
                                permission_id,
                                UserManager.email,
                                UserManager.token
                            )

                        }
                    }

                    "5" -> {
                        startActivity(Intent(this@MineActivity, BuyProductActivity::class.java))
                    }

                    "6" -> {
                        startActivity(Intent(this@MineActivity, BuyProductActivity::class.java))
                    }
                }
            } else {
                BuyProductActivity.openBuyActivity(this@MineActivity)
            }
            // Recorded on every tap, whichever branch above was taken.
            UmengEventTracker.trackEvent(
                this@MineActivity, AnalyticsKeys.personVersionInfo(),
                mapOf("view" to "person_version_Info")
            )
        }
        connection()
        val layoutParam = ConstraintLayout.LayoutParams(-1, -2)
        layoutParam.topToBottom = binding.subLayout1.id
    }


    /**
     * Builds the logged-out prompt by formatting the please_login template with the localized "log
     * in" and "sign up" words. Each word gets its own clickable span: one opens LoginActivity in
     * sign-in mode and the other in sign-up mode. The method also reconfigures tvEmail so the
     * spans respond to taps.
     */
    private fun buildCheckDescriptionText(): SpannableString {
        // Setup SpannableString for email instructions
        mBinding.tvEmail.setTextColor(getColor(R.color.text_grey))
        // Without LinkMovementMethod the ClickableSpans would draw but never receive clicks;
        // reShowUserInfo sets it back to null for logged-in users.
        mBinding.tvEmail.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight stops the platform from painting a coloured box over the link
        // while it is pressed.
        mBinding.tvEmail.highlightColor =
            ContextCompat.getColor(this, android.R.color.transparent)

        val text = getString(R.string.please_login)
        val login = getString(R.string.log_in)
        val signUp = getString(R.string.sign_up)
        val finalText = String.format(text, login, signUp)
        val spannableString = SpannableString(finalText)

        // Find positions for login and sign up within the formatted string
        val loginMatchResult = Regex(login).find(finalText)
        val loginStart = loginMatchResult?.range?.first ?: 17
        val loginEnd = loginMatchResult?.range?.last ?: 30
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UmengEventTracker.trackEvent(
                    this@MineActivity,
                    AnalyticsKeys.personPage,
                    mapOf("view" to "person_page")
                )
                val intent = Intent(this@MineActivity, LoginActivity::class.java)
                intent.putExtra("isSignIn", true)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.text_link)
                ds.isUnderlineText = false
            }
        }, loginStart, loginEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        val signUpMatchResult = Regex(signUp).find(finalText)
        val signUpStart = signUpMatchResult?.range?.first ?: 36
        val signUpEnd = signUpMatchResult?.range?.last ?: 39
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                UmengEventTracker.trackEvent(
                    this@MineActivity,
                    AnalyticsKeys.personPageSignUp(),
                    mapOf("view" to "person_page")
                )
                val intent = Intent(this@MineActivity, LoginActivity::class.java)
                intent.putExtra("isSignIn", false)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = getColor(R.color.text_link)
                ds.isUnderlineText = false
            }
        }, signUpStart, signUpEnd + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannableString
    }

    // Mirrors the arrow icons for right-to-left layouts
    private fun checkRightArrowReverse() {
        // Posted so the check runs after the view is attached and its layout direction has been
        // resolved; reading it earlier can still report the default direction.
        binding.rightArrowAbout.post {
            val laysOutToRight = mBinding.root.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
            // A horizontal scale of -1 mirrors each arrow drawable in place without needing
            // separate RTL assets.
            val scalex = if (laysOutToRight) -1f else 1f
            binding.rightArrowAbout.scaleX = scalex
            binding.rightArrowCoins.scaleX = scalex
            binding.rightArrowOrder.scaleX = scalex
            binding.rightArrowTerms.scaleX = scalex
            binding.rightArrowPolicy.scaleX = scalex
            binding.rightArrowLanguage.scaleX = scalex
            binding.rightArrowSupport.scaleX = scalex
            binding.rightArrowFeedback.scaleX = scalex
        }
    }

    private fun getUserInfo() {
        val time = System.currentTimeMillis()
        val sign = SignatureUtils.signRequest(time.toString())
        lifecycleScope.launch {
            Api.with(ApiService::class.java).getUserInfo(
                UserManager.token,
                "200463",
                AppConfig.getAbTestKey(),
                time.toString(),
                sign,
                AppConfig.getAppKey()
            ).success {
                UserManager.setUserInfo(it)
                reShowUserInfo()
            }.error { e, _ ->
                Logger.log("获取个人信息失败")
            }
        }
    }


    /**
     * Does nothing for logged-out users. Otherwise it signs the current millisecond timestamp,
     * requests the user info, stores a successful result in UserManager and then redraws.
     */
    private fun getUserInfoNew() {
        if (!UserManager.isLogin) {
            return
        }
        val time = System.currentTimeMillis()
        // The same timestamp string is sent both as a parameter and as the input to the signature,
        // so the two must come from one value.
        val sign = SignatureUtils.signRequest(time.toString())
        lifecycleScope.launch {
            // Awaiting the async block means reShowUserInfo runs only after the request finishes,
            // on success and on error alike. On error the cached UserManager data is redrawn
            // unchanged.
            async {
                Api.with(ApiService::class.java).getUserInfo(
                    UserManager.token,
                    "200463",
                    AppConfig.getAbTestKey(),
                    time.toString(),
                    sign,
                    AppConfig.getAppKey()
                ).success {
                    UserManager.setUserInfo(it)
                }.error { e, _ -> }
            }.await()
            reShowUserInfo()
        }
    }

    /**
     * Rebuilds every profile and membership view from UserManager, so it is safe to call
     * repeatedly: from onResume, after the user-info request and from the migration-tip observer.
     * Visitor accounts show a fixed guest name and show mainEmail only when isBind is true.
     */
    fun reShowUserInfo() {
        if (UserManager.isLogin) {
            mBinding.tvName.visibility = View.VISIBLE
            mBinding.tvEmail.setTextColor(getColor(R.color.text_black))
            if (VisitorUtil.isVisitor(UserManager.email)) {
                if (isBind) {
                    mBinding.tvEmail.visibility = View.VISIBLE
                    mBinding.tvEmail.text = UserManager.mainEmail
                } else {
                    mBinding.tvEmail.visibility = View.GONE
                }
                mBinding.tvName.text = "DreamVid Guest"
            } else {
                mBinding.tvEmail.visibility = View.VISIBLE
                mBinding.tvEmail.text = UserManager.email
                mBinding.tvName.text = UserManager.name
            }
            // Clears the link handling installed by buildCheckDescriptionText, so a plain email
            // address is not treated as clickable text.
            mBinding.tvEmail.movementMethod = null
            mBinding.lyInformation.isClickable = true
            mBinding.lyOrder.visibility = View.VISIBLE
            Glide.with(this).load(UserManager.userInfo2.head_photo)
                .placeholder(R.drawable.avatar_placeholder)
                .into(mBinding.ivAvatar)
        } else {
            // Logged out: the email field holds the clickable login/sign-up prompt instead of an
            // address, and the order and information rows are disabled or hidden.
            mBinding.tvEmail.visibility = View.VISIBLE
            mBinding.tvEmail.text = buildCheckDescriptionText()
            mBinding.ivSetting.visibility = View.GONE
            mBinding.lyInformation.isClickable = false
            mBinding.tvName.visibility = View.GONE
            mBinding.lyOrder.visibility = View.GONE
            Glide.with(this).load(R.drawable.avatar_default).into(mBinding.ivAvatar)
        }

        // Membership state is driven by permission_composite_status. A null permission or
        // permission_id shows the "become VIP" upgrade state, while a null status, or one outside
        // "1", "2", "3", "5" and "6", leaves the previous VIP views untouched.
        val permission = UserManager.userInfo.permission
        if (permission != null && permission.permission_id != null) {
            permission.permission_composite_status?.let {
                when (it) {
                    "1" -> {
                        mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_icon))
                        mBinding.btVip.visibility = View.GONE
                        mBinding.tvVip.text = getString(R.string.vip_active)
                    }

                    "2" -> {
                        mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_icon))
                        mBinding.btVip.visibility = View.GONE
                        mBinding.tvVip.text = getString(R.string.vip_subscribing)
                    }

                    "3" -> {
                        mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_icon))
                        mBinding.btVip.visibility = View.VISIBLE
                        mBinding.btVip.text = getString(R.string.renew_subscription)
                        // For statuses "3" and "5", failure_time_text is substituted into the
                        // will_expire template; "3" offers renewal while "5" offers an upgrade.
                        mBinding.tvVip.text = getString(R.string.will_expire).format(
                            permission.failure_time_text
                        )
                    }

                    "5" -> {
                        mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_icon))
                        mBinding.btVip.visibility = View.VISIBLE
                        mBinding.btVip.text = getString(R.string.upgrade)
                        mBinding.tvVip.text = getString(R.string.will_expire).format(
                            permission.failure_time_text
                        )
                    }

                    "6" -> {
                        mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_expired_icon))
                        mBinding.btVip.visibility = View.VISIBLE
                        mBinding.btVip.text = getString(R.string.upgrade)
                        mBinding.tvVip.text = getString(R.string.expired)
                    }
                }
            }
        } else {
            mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.vip_icon))
            mBinding.tvVip.text = getString(R.string.become_vip)
            mBinding.btVip.visibility = View.VISIBLE
            mBinding.btVip.text = getString(R.string.upgrade)
        }

    }

    /**
     * Set only by the migration-tip observer as the inverse of the tip state. reShowUserInfo reads
     * it to decide whether a visitor's main email is shown.
     */
    var isBind = false

    private fun setObserve() {
        // Picks the background by digit count of the balance, so 999 gets the small background and
        // 1000 the large one.
        UserManager.coinMLD.observe(this) {
            if (it.toString().length >= 4) {
                binding.tvCoin.setBackground(resources.getDrawable(R.drawable.coin_bg_large))
            } else {
                binding.tvCoin.setBackground(resources.getDrawable(R.drawable.coin_bg_small))
            }
            binding.tvCoin.text = it.toString()
        }
        // A true tip state shows the red settings icon only for VIP users. It also sets isBind to
        // false, so with a visitor account the email line is hidden after the redraw on the next
        // line.
        mainVM.migrationTipState.observe(this) {
            if (it && UserManager.isVip) {
                binding.ivRedSetting.visibility = View.VISIBLE
                binding.ivSetting.visibility = View.GONE
            } else {
                binding.ivRedSetting.visibility = View.GONE
                binding.ivSetting.visibility = View.VISIBLE
            }
            isBind = !it
            reShowUserInfo()
        }
    }

    override fun getViewBinding(): ActivityMineBinding {
        return ActivityMineBinding.inflate(layoutInflater)
    }

    /**
     * Only adds a toast; any cleanup of the loading state is left to the base implementation.
     */
    override fun onPayFailed() {
        super.onPayFailed()
        toast(getString(R.string.pay_failed))
    }

    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        super.onPaySuccessFul(orderBean)
        // Launched in lifecycleScope, so leaving the screen during the wait cancels the success
        // navigation.
        lifecycleScope.launch {
            showLoading()
            // A null skuId is passed as an empty string rather than skipping the report.
            Outcome.reportOrder(orderBean, skuId ?: "")
            // Fixed 8000 ms wait with the loading indicator up before moving on. The screen then
            // finishes so that returning does not land on the stale profile.
            delay(8000.toLong())
            hideLoading()
            val intent = Intent(this@MineActivity, PaySuccessActivity::class.java)
            intent.putExtra("data", orderBean)
            startActivity(intent)
            finish()
        }
    }


    override fun onResume() {
        super.onResume()
        // Draws the cached data immediately so the screen is not blank while the refresh calls
        // below are in flight.
        reShowUserInfo()
        mainVM.refreshAll()
        mainVM.refresh()
        benefitVm.getBenefits()
        // Only visitor accounts ask the view model for the real tip state. Non-visitor and
        // logged-out users get true directly, which through the observer hides a visitor's bound
        // email and sets isBind to false.
        if (UserManager.isLogin) {
            getUserInfoNew()
            if (VisitorUtil.isVisitor(UserManager.email)) {
                mainVM.refreshMigrationTip()
            } else {
                mainVM.migrationTipState.value = true
            }
        } else {
            mainVM.migrationTipState.value = true
        }
        binding.tvCurrent.text = LocaleHelper.currentLanguage()
    }


    companion object {
        private const val TAG = "MineActivity"
    }
}

/*
 * Builds the account screen, where initView wires each row to another screen and reShowUserInfo
 * redraws the header and membership area from the data cached in UserManager. onResume redraws at
 * once from that cache. For a logged-in user it then calls getUserInfo, which fetches fresh data,
 * stores it back in UserManager and redraws again. When nobody is logged in, the email line
 * becomes a text with two clickable links built by buildCheckDescriptionText. The membership
 * button's click handler and the membership area both branch on permission_composite_status, and
 * payment results arrive through onPaySuccessFul and onPayFailed.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.BenefitsActivity
import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.dv.activity.BaseICartActivity
import com.ellerix.main.dv.activity.UserInfoActivity
import com.ellerix.main.dv.activity.MyOrderActivity
import com.ellerix.main.dv.activity.AboutActivity
import com.ellerix.main.dv.activity.FeedBackActivity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.success
import com.ellerix.main.R
import com.ellerix.main.api.VipApi
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivityMineBinding
import com.ellerix.main.model.ConfirmOrderBean
import com.ellerix.main.model.UserManager
import app.util5.SignatureUtils
import kotlinx.coroutines.launch
import timber.log.Timber

class MineActivity : BaseICartActivity<ActivityMineBinding>() {
    override fun getViewBinding() = ActivityMineBinding.inflate(layoutInflater)

    override fun initView() {
        setTranslucentStatus()
        Glide.with(this).load(R.drawable.ic_avatar_male).into(mBinding.ivAvatar)
        mBinding.ivBack.setOnClickListener { this.finish() }
        // setOnClickListener makes the row clickable, so it is reShowUserInfo, running later from
        // onResume, that sets isClickable false for a logged-out user.
        mBinding.lyInformation.setOnClickListener {
                startActivity(Intent(this, UserInfoActivity::class.java))
        }
        // This row is shown only while logged in, because reShowUserInfo hides it otherwise.
        mBinding.lyOrder.setOnClickListener {
            startActivity(Intent(this, MyOrderActivity::class.java))
        }

        mBinding.lyContact.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            // Each web row passes its page address joined with the shared Constant.webParams
            // suffix under the "url" key.
            intent.putExtra("url", Constant.contactSupport + Constant.webParams)
            startActivity(intent)
        }
        mBinding.lyAbout.setOnClickListener {
            startActivity(Intent(this, AboutActivity::class.java))
        }
        mBinding.lyUpdate.setOnClickListener {
            startActivity(Intent(this, UpdateActivity::class.java))
        }
        mBinding.lyPrivacy.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", Constant.privacy + Constant.webParams)
            startActivity(intent)
        }
        mBinding.lyTerms.setOnClickListener {
            val intent = Intent(this, WebActivity::class.java)
            intent.putExtra("url", Constant.terms + Constant.webParams)
            startActivity(intent)
        }
        mBinding.lyFeedback.setOnClickListener {
            startActivity(Intent(this, FeedBackActivity::class.java))
        }

        // 会员权益
        mBinding.layVip.setOnClickListener {

            // Logged-out users get the login screen with isSignIn true instead of the benefits
            // page, and the return skips the rest of the listener.
            if (!UserManager.isLogin()) {
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra("isSignIn", true)
                })
                return@setOnClickListener
            }

            startActivity(Intent(this, BenefitsActivity::class.java))
        }
        // 购买会员
        mBinding.btVip.setOnClickListener {
            if (!UserManager.isLogin()) {
                startActivity(Intent(this, LoginActivity::class.java).apply {
                    putExtra("isSignIn", true)
                })
                return@setOnClickListener
            }
            // This reads the cached permission. A tap made before the refresh started in onResume
            // finishes uses the older data.
            val vip = UserManager.userInfo.permission
            // A null permission and a null permission_id both count as no membership here, and the
            // smart cast of vip below depends on this early return.
            if (vip?.permission_id == null) {
                // 跳会员套餐
                startActivity(Intent(this, BuyProductActivity::class.java))
                return@setOnClickListener
            }

            // Only states 3, 5 and 6 act, so any other status makes the tap do nothing. This
            // matches reShowUserInfo, which hides the button for states 1 and 2.
            when (vip.permission_composite_status) {
                "3" -> {
                    if ("18" == vip.pay_channel) {
                        // google支付续费
                        val type = when {
                            vip.automatically_subscribe != "0" -> 2
                            else -> 1
                        }
                        goGooglePay(vip.sku_id, type)
                    } else {
                        // Every other pay channel goes to goICartPay with the buy URL, the
                        // permission id and the current account's email and token.
                        goICartPay(vip.buy_url,vip.permission_id,UserManager.email,UserManager.token)
                    }
                }

                "5", "6" -> {
                    startActivity(Intent(this, BuyProductActivity::class.java))
                }
            }

        }
        connection()
    }

    /**
     * The screen is redrawn on every resume, so changes made on other screens, such as logging in
     * or buying, show when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        reShowUserInfo()
        if (UserManager.isLogin())
            getUserInfo()
    }

    /**
     * 重新显示个人资料
     */
    fun reShowUserInfo() {
        // The logged-in branch clears movementMethod, which undoes the link handling that
        // buildCheckDescriptionText puts on tvEmail for the logged-out text.
        if (UserManager.isLogin()) {
            mBinding.tvEmail.text = UserManager.email
            mBinding.tvEmail.movementMethod = null
            mBinding.ivSetting.visibility = View.VISIBLE
            mBinding.lyInformation.isClickable = true
            mBinding.tvName.visibility = View.VISIBLE
            mBinding.tvName.text = UserManager.name
            mBinding.lyOrder.visibility = View.VISIBLE
        } else {
            // buildCheckDescriptionText also changes tvEmail's movement method and highlight
            // colour as a side effect, so its result belongs in tvEmail.
            mBinding.tvEmail.text = buildCheckDescriptionText()
            mBinding.ivSetting.visibility = View.GONE
            mBinding.lyInformation.isClickable = false
            mBinding.tvName.visibility = View.GONE
            mBinding.lyOrder.visibility = View.GONE
        }
        // 会员布局
        val permission = UserManager.userInfo.permission
        // When permission_id is set but the status is none of those listed, the membership views
        // keep whatever the previous call left in them.
        if (permission?.permission_id != null)
            when (permission.permission_composite_status) {
                "2" -> {
                    mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip))
                    mBinding.btVip.visibility = View.GONE
                    mBinding.tvVip.text = getString(R.string.auto_renewal_enable)
                }

                "3" -> {
                    mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip))
                    // States 3 and 5 put failure_time_text into will_expire with String.format, so
                    // a null value would show as the text "null".
                    mBinding.btVip.visibility = View.VISIBLE
                    mBinding.btVip.text = getString(R.string.renew)
                    // 显示过期时间
                    mBinding.tvVip.text = String.format(getString(R.string.will_expire), permission.failure_time_text)
                }
                "5"-> {
                    mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip))
                    mBinding.btVip.visibility = View.VISIBLE
                    mBinding.btVip.text = getString(R.string.upgrade)
                    // 显示过期时间
                    mBinding.tvVip.text = String.format(getString(R.string.will_expire), permission.failure_time_text)
                }
                "6"-> {
                    mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_white_ex))
                    mBinding.btVip.visibility = View.VISIBLE
                    mBinding.btVip.text = getString(R.string.upgrade)
                    mBinding.tvVip.text = getString(R.string.has_expired)
                }
                "1"->{
                    mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip))
                    mBinding.btVip.visibility = View.GONE
                    mBinding.tvVip.text = getString(R.string.permanent)
                }
            }
        else {
            // With no membership record the screen shows the text icon and an upgrade button, and
            // tapping that button opens BuyProductActivity.
            mBinding.ivVip.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_vip_text))
            mBinding.tvVip.text = getString(R.string.get_more_features_now)
            mBinding.btVip.visibility = View.VISIBLE
            mBinding.btVip.text = getString(R.string.upgrade)
        }
    }

    /**
     * 显示登录提示文字
     */
    private fun buildCheckDescriptionText(): SpannableString {
        // ClickableSpan only receives taps when its TextView uses LinkMovementMethod. The
        // transparent highlight hides the colour flash on tap.
        mBinding.tvEmail.movementMethod = LinkMovementMethod.getInstance()
        mBinding.tvEmail.highlightColor = ContextCompat.getColor(this, android.R.color.transparent)
        // please_login is a format string that takes the log_in and sign_up texts as its two
        // arguments.
        val fullText = String.format(
            getString(R.string.please_login),
            getString(R.string.log_in),
            getString(R.string.sign_up)
        )
        return SpannableString(fullText).apply {
            // Fixed offsets are used when the word is not found in the text
            val logInRange = Regex(getString(R.string.log_in)).find(fullText)?.range
            // A Regex range is inclusive, so the span end adds 1. For example, a match at 10..15
            // gives a span from 10 to 16, which covers all six characters.
            setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(Intent(this@MineActivity, LoginActivity::class.java).apply {
                        putExtra("isSignIn", true)
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, logInRange?.first ?: 17, (logInRange?.last ?: 30) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            // find returns only the first match, so if the sign-up word also appeared earlier in
            // the text, that earlier place would get this span.
            val signUpRange = Regex(getString(R.string.sign_up)).find(fullText)?.range
            setSpan(object : ClickableSpan() {
                // The sign-up link opens the same LoginActivity with isSignIn false, while the
                // log-in link passes true.
                override fun onClick(widget: View) {
                    startActivity(Intent(this@MineActivity, LoginActivity::class.java).apply {
                        putExtra("isSignIn", false)
                    })
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = getColor(R.color.colorPrimary)
                    ds.isUnderlineText = false
                }
            }, signUpRange?.first ?: 36, (signUpRange?.last ?: 39) + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        }
    }

    private fun getUserInfo() {
        // One timestamp string is both sent as a parameter and signed, so the time and the
        // signature in the request match.
        val time = System.currentTimeMillis()
        val sign = SignatureUtils.signRequest(time.toString())
        lifecycleScope.launch {
            // This runs in lifecycleScope and is cancelled with the activity. A null bean keeps
            // the cached userInfo and leaves the screen as it is, and a failure is only logged.
            Api.with(VipApi::class.java).getUserInfo(
                UserManager.token,
                "p100193",
                Constant.language,
                time.toString(),
                sign,
                Constant.fromSite
            ).success { bean ->
                UserManager.userInfo = bean ?: return@success
                // 显示个人信息
                reShowUserInfo()

            }.error { _, _ ->
                Timber.e("获取个人信息失败")
            }
        }

    }

    /**
     * 支付完成
     */
    override fun onPaySuccessFul(orderBean: ConfirmOrderBean) {
        // The order is passed under the "data" extra. Finishing afterwards takes this screen off
        // the back stack, so it does not sit under the success screen.
        startActivity(Intent(this, PaySuccessActivity::class.java).apply {
            putExtra("data", orderBean)

        })
        this@MineActivity.finish()
    }

    override fun onPayFailed() {
        // The base handling runs first, then the pay_cancel message is shown.
        super.onPayFailed()
        toast(getString(R.string.pay_cancel))
    }

}

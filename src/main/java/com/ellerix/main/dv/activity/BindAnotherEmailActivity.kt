/*
 * Shows the screen that BindEmailActivity opens when its 412 result carries a bean with
 * isHas_bind_provider set. initView reads the photo URL, username, provider and email from the
 * launching intent. It fills the icons and text fields, and links part of the description to
 * WebActivity. The OK button sends the identity extras back to BindEmailActivity under the same
 * keys.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import app.config.AppConfig
import app.support.ImageLoader
import app.bean.AppLogger
import com.ellerix.main.R
import app.util5.ColoredClickableSpan
import com.ellerix.main.databinding.ActivityBindAnotherEmailBinding

class BindAnotherEmailActivity: BasicActivity<ActivityBindAnotherEmailBinding>() {
    /**
     * These are kept as fields because the OK click listener reads them after initView returns,
     * while the email is used once and stays local.
     */
    private var photoUrl: String? = null
    private var username: String? = null
    private var provider: String? = null

    /**
     * Attaches a clickable span over the link text that opens WebActivity with a login URL in the
     * "url" extra.
     */
    private fun buildCheckDescriptionText(): SpannableString {
        val link = "account.vendor.example"
        val full = String.format("Checked that the Email has bound to another Google %s", link)
        val span = SpannableString(full)
        // Falls back to a fixed range when the link text is not found
        val match = Regex(link).find(full)
        val start = match?.range?.first ?: 17
        // Regex ranges are inclusive, so +1 gives the exclusive end that setSpan expects: a
        // 5-character match at index 10 has range 10..14 and spans 10 to 15.
        val end = (match?.range?.last ?: 30) + 1
        span.setSpan(object : ColoredClickableSpan(this@BindAnotherEmailActivity) {
            override fun onClick(widget: View) {
                val intent = Intent(this@BindAnotherEmailActivity, WebActivity::class.java)
                intent.putExtra("url", "https://account.vendor.example/login" + AppConfig.getLoginSuffix())
                startActivity(intent)
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return span
    }

    override fun initView() {
        setTranslucentStatus()
        photoUrl = intent.getStringExtra("photo_url")
        username = intent.getStringExtra("username")
        provider = intent.getStringExtra("provider")
        val email = intent.getStringExtra("email")
        AppLogger.log("provider", "initView: " + provider)
        if (provider == AppConfig.getGoogleProvider()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.google_logo)
        } else if (provider == AppConfig.getOtherProvider()) {
            ImageLoader.loadDrawable(mBinding.ivProvider, R.drawable.other_logo)
        }

        if (photoUrl.isNullOrEmpty()) {
            ImageLoader.loadDrawable(mBinding.ivHeader, R.drawable.avatar_placeholder)
        } else {
            // The elvis is needed because photoUrl is a mutable property, which Kotlin cannot
            // smart-cast after the null check.
            ImageLoader.loadImage(mBinding.ivHeader, photoUrl ?: "", R.drawable.avatar_placeholder)
        }

        mBinding.tvName.text = username
        mBinding.tvEmail.text = email

        mBinding.tvDesc.text = buildCheckDescriptionText()
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // the link would not respond.
        mBinding.tvDesc.movementMethod = LinkMovementMethod.getInstance()
        mBinding.ivBack.setOnClickListener { finish() }

        mBinding.tvOk.setOnClickListener {
            // The email is not forwarded and BindEmailActivity reads no email extra, so its field
            // starts empty.
            val intent = Intent(this, BindEmailActivity::class.java)
            intent.putExtra("photo_url", photoUrl)
            intent.putExtra("username", username)
            intent.putExtra("provider", provider)
            startActivity(intent)
            finish()
        }
    }

    override fun getViewBinding(): ActivityBindAnotherEmailBinding {
        return ActivityBindAnotherEmailBinding.inflate(layoutInflater)
    }
}

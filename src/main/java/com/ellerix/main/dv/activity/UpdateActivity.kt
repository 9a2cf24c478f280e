/*
 * Shows the installed version, asks MainViewModel for the latest release and then either reveals
 * the release notes and an update button or shows a no-update message. It also turns the agreement
 * and privacy titles into links that open WebActivity. initView drives everything: it shows the
 * loading indicator, starts the update check, and then wires the links, back button, version label
 * and update button. The loading indicator is hidden when update info arrives or when the view
 * model's loading data emits. updateInfo is written by the update observer and read by the update
 * button.
 */
package com.ellerix.main.dv.activity

import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.config.AppConfig
import com.ellerix.main.R
import app.support.VersionUtils
import app.ui.UpdateDialog
import app.util5.AppMarketHelper
import app.util5.ColoredClickableSpan
import app.util5.NetworkState
import app.util5.Outcome
import app.viewmodel.MainViewModel
import com.ellerix.main.databinding.ActivityCheckUpdateBinding
import com.ellerix.main.model.UpdateVersionBean

class UpdateActivity :
    BasicActivity<ActivityCheckUpdateBinding>() {

    /**
     * Created on first access and scoped to this activity, so it lives through configuration
     * changes.
     */
    private val mainVm: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }
    /**
     * Stays null until the update observer delivers a result, and the update button ignores taps
     * while it is null.
     */
    private var updateInfo: UpdateVersionBean? = null


    override fun getViewBinding(): ActivityCheckUpdateBinding =
        ActivityCheckUpdateBinding.inflate(layoutInflater)

    /**
     * Joins the localized label, one space and the installed version name, e.g. label plus "
     * 1.2.0".
     */
    private fun getCurrentVersion(): String {
        return getString(
            R.string.currentVersionLabel
        ) + " " + UpdateDialog.getVersionName(this)
    }

    private fun checkUpdate() {
        // With no network, no observer is registered, so the release notes and update button are
        // never revealed here.
        if (!NetworkState.isNetworkAvailable())
            return
        mainVm.observeUpdateInfo(this) {
            hideLoading()
            mBinding.whatNews.visibility = View.VISIBLE
            updateInfo = it
            // The button and notes appear only when VersionUtils judges the remote version newer
            // than the installed one; a null remote version is passed on unchanged.
            if (VersionUtils.isNewerVersion(
                    updateInfo?.version,
                    UpdateDialog.getVersionName(this)
                )
            ) {
                mBinding.btnUpdate.visibility = View.VISIBLE
                mBinding.tvNews.text = updateInfo?.update_info
            } else {
                // 无需更新
                mBinding.whatNews.text = getString(
                    R.string.noUpdateText
                )
            }
        }
    }

    private fun goMarket() {
        val intent = Intent("android.intent.action.VIEW")
        try {
            val uri = Uri.parse("market://details?id=$packageName")
            intent.setPackage("com.android.vending")
            intent.data = uri
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            try {
                val uri = Uri.parse("market://details?id=$packageName")
                val it = Intent(Intent.ACTION_VIEW, uri)
                it.setPackage("com.android.vending")
                it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(it)
            } catch (anfe: Exception) {
                anfe.printStackTrace()
            }
        }
    }

    private fun setPPText() {
        // The spans below are placed by searching the text for these exact bracketed titles.
        val userAgreementTitle = "《${this.getString(R.string.userAgreement)}》"
        val privacyPolicyTitle = "《${this.getString(R.string.privacyPolicy)}》"
        val text = "${userAgreementTitle} ${privacyPolicyTitle}"
        val spannableString = SpannableString(text)

        // 用户协议点击
        val clickableSpan1 = object : ColoredClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = Intent(this@UpdateActivity, WebActivity::class.java)
                intent.putExtra("url", Outcome.userAgreementHost + AppConfig.webUrlSuffix())
                startActivity(intent)
            }
        }
        // find returns the first match and range.last is inclusive, so one is added for the
        // exclusive end of setSpan; for the text "《A》 《B》" the range is 0..2 and the span covers 0
        // to 3.
        val startIndex1 = Regex(userAgreementTitle).find(spannableString)!!.range.first
        val endIndex1 = Regex(userAgreementTitle).find(spannableString)!!.range.last
        spannableString.setSpan(clickableSpan1, startIndex1, endIndex1 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        // 隐私政策点击
        val clickableSpan3 = object : ColoredClickableSpan(this) {
            override fun onClick(widget: View) {
                val intent = Intent(this@UpdateActivity, WebActivity::class.java)
                intent.putExtra("url", Outcome.privacyHost + AppConfig.webUrlSuffix())
                startActivity(intent)
            }
        }
        // The privacy title follows the first title and a space; in the same example its range is
        // 4..6 and its span is 4 to 7.
        val startIndex3 = Regex(privacyPolicyTitle).find(spannableString)!!.range.first
        val endIndex3 = Regex(privacyPolicyTitle).find(spannableString)!!.range.last
        spannableString.setSpan(clickableSpan3, startIndex3, endIndex3 + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        mBinding.tvPrivacy.text = spannableString
        // Without LinkMovementMethod, taps on the text would not reach the spans' onClick.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun initView() {
        setTranslucentStatus()
        // The indicator stays up until the update result or a loading emission hides it.
        showLoading()
        checkUpdate()
        setPPText()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvVersion.text = getCurrentVersion()
        mBinding.btnUpdate.setOnClickListener {
            // Taps before update info has arrived do nothing; after that the app market is opened
            // through AppMarketHelper.
            if (updateInfo == null) return@setOnClickListener
            AppMarketHelper.openAppMarket(this)
        }
        // Every emission hides the indicator, whatever its value.
        mainVm.loading.observe(this) {
            hideLoading()
        }
    }

}

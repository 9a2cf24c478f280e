/*
 * Shows the installed version and checks the server for a newer one, revealing an update button
 * and release notes when one exists. The check goes through MainViewModel, whose callback stores
 * the result in updateInfo. The button acts only once that field is set, and then sends the user
 * to the Play Store listing for this package. A loading indicator is shown at start and hidden by
 * the callback, when offline, or when the view model's disLoadingLiveData emits. Privacy policy
 * and EULA links open WebActivity with the matching URL.
 */
package com.ellerix.main.activity

import com.ellerix.main.dv.activity.WebActivity
import com.ellerix.main.dv.activity.BasicActivity
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dravorix.utils.utils.RomUtils
import com.ellerix.main.R
import com.ellerix.main.config.Constant
import com.ellerix.main.databinding.ActivityCheckUpdateBinding
import com.ellerix.main.model.UpdateVersionBean
import com.ellerix.main.utils.LoginClickableSpan
import com.ellerix.main.utils.NetWorkManager
import com.ellerix.main.view.UpdateDialog
import app.viewmodel.MainViewModel

class UpdateActivity : BasicActivity<ActivityCheckUpdateBinding>() {

    private val mainVm by lazy { ViewModelProvider(this)[MainViewModel::class.java] }
    private var updateInfo: UpdateVersionBean? = null

    override fun getViewBinding(): ActivityCheckUpdateBinding {
        return ActivityCheckUpdateBinding.inflate(layoutInflater)
    }

    override fun initView() {
        setTranslucentStatus()
        showLoading()
        checkUpdate()
        setPPText()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.tvVersion.text = getCurrentVersion()
        mBinding.btnUpdate.setOnClickListener {
            // Does nothing until the version check has delivered a result, e.g. while offline or
            // still loading.
            updateInfo ?: return@setOnClickListener
            goMarket()
        }

        mainVm.disLoadingLiveData.observe(this) {
            hideLoading()
        }

    }

    private fun getCurrentVersion(): String {
        return getString(R.string.version) + " " + UpdateDialog.getVersion(this)
    }

    private fun checkUpdate() {
        // When offline no request is made, so updateInfo stays null, the update button stays
        // hidden and this method never makes the what's-new area visible.
        if (!NetWorkManager.isNetworkConnectedSystem()) {
            hideLoading()
            return
        }
        mainVm.getNewestVersion(this) {
            hideLoading()
            mBinding.whatNews.visibility = View.VISIBLE
            updateInfo = it
            // The button and notes appear when the server version differs from the installed
            // version and RomUtils.greaterThanOrEqual is true for it against the installed
            // version. Otherwise only the "no updates" text is
            // shown.
            if (updateInfo?.version != UpdateDialog.getVersion(this) &&
                RomUtils.greaterThanOrEqual(updateInfo?.version, UpdateDialog.getVersion(this))) {
                mBinding.btnUpdate.visibility = View.VISIBLE
                mBinding.tvNews.text = updateInfo?.update_info
            } else {
                mBinding.whatNews.text = getString(R.string.no_updates)
            }
        }
    }

    private fun setPPText() {
        // The text reads "《policy》 《eula》"; each bracketed title is found by regex and given its
        // own clickable span.
        val privacy = "《${getString(R.string.policy)}》"
        val eula = "《${getString(R.string.eula)}》"
        val content = "$privacy $eula"
        val spannableString = SpannableString(content)
        Regex(privacy).find(content)!!.range.let {
            val privacySpan = object : LoginClickableSpan(this) {
                override fun onClick(widget: View) {
                    val intent = Intent(this@UpdateActivity, WebActivity::class.java)
                    intent.putExtra("url", Constant.privacy + Constant.webParams)
                    startActivity(intent)
                }
            }
            // IntRange.last is inclusive while setSpan's end is exclusive, hence the +1 so the
            // closing bracket is covered.
            spannableString.setSpan(privacySpan, it.first, it.last + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        Regex(eula).find(content)!!.range.let {
            val eulaSpan = object : LoginClickableSpan(this) {
                override fun onClick(widget: View) {
                    val intent = Intent(this@UpdateActivity, WebActivity::class.java)
                    intent.putExtra("url", Constant.eula + Constant.webParams)
                    startActivity(intent)
                }
            }
            spannableString.setSpan(eulaSpan, it.first, it.last + 1, SpannableString.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        mBinding.tvPrivacy.text = spannableString
        // LinkMovementMethod routes taps to the ClickableSpan onClick handlers; without it the
        // links show but do not respond.
        mBinding.tvPrivacy.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun goMarket() {
        try {
            val marketIntent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${packageName}"))
            // Limiting the intent to the Play Store package avoids a chooser; if that app is
            // absent, startActivity throws and the exception is only logged.
            marketIntent.setPackage("com.android.vending")
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(marketIntent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

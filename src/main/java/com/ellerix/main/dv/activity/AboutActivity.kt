/*
 * Runs the about screen, which shows the installed version and a check-update button that asks
 * MainViewModel for the latest version. Depending on the result, it switches between an update
 * button and an up-to-date state. Hidden five-tap gestures sit on the logo and test-version views.
 * checkUpdate relies on showLoading having been called first; the indicator is hidden by the
 * version callback or by any loadingState emission. updateInfo, filled by that callback, decides
 * whether the update button does anything.
 */
package com.ellerix.main.dv.activity

import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.bean.AppLogger
import app.net2.DebugLog
import com.ellerix.main.R
import app.ui.UpdateDialog
import app.util5.AppMarketHelper
import app.core.LocaleHelper
import app.util5.NetworkState
import app.support.VersionUtils
import app.viewmodel.MainViewModel
import com.ellerix.main.databinding.ActivityAboutBinding
import com.ellerix.main.model.UserManager
import com.ellerix.main.model.VersionBean
import java.util.Locale

class AboutActivity : BasicActivity<ActivityAboutBinding>() {

    /**
     * Tap counter shared with lastClickTime by onIconClicked and onChangeABTest, so quick taps
     * alternating between the two views add to the same run.
     */
    private var clickCount = 0
    private var lastClickTime: Long = 0
    /**
     * Created on first access in initView and scoped to this activity through ViewModelProvider.
     */
    private val mainVm: MainViewModel by lazy {
        ViewModelProvider(this)[MainViewModel::class.java]
    }

    override fun initView() {
        setTranslucentStatus()
        mBinding.tvName.setOnClickListener {
        }
        mBinding.tvVersion.setOnClickListener {

        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.ivLogo.setOnClickListener {
            onIconClicked()
        }
        mBinding.testVersion.setOnClickListener {
            onChangeABTest()
        }

        mBinding.tvVersion.text = getCurrentVersion()
        mBinding.btnCheckUpdate.setOnClickListener {
            showLoading()
            checkUpdate()
        }
        mBinding.btnUpdate.setOnClickListener {
            // updateInfo stays null until a version check has answered, so tapping before that
            // opens nothing.
            if (updateInfo == null) return@setOnClickListener
            AppMarketHelper.openAppMarket(this@AboutActivity)
        }
        // Any emission hides the indicator, whatever the emitted value is.
        mainVm.loadingState().observe(this) {
            hideLoading()
        }
    }


    /**
     * Last result from checkVersion; null until its callback runs.
     */
    private var updateInfo: VersionBean? = null
    private fun checkUpdate() {
        // network available?
        if (!NetworkState.isNetworkAvailable()) {
            return
        }
        // version check
        val isEn = LocaleHelper.language == "en"
        mainVm.checkVersion(activity = this, language = "english") {
            hideLoading()
            updateInfo = it
            // Made visible first, then hidden again in the up-to-date branch.
            mBinding.whatNews.visibility = View.VISIBLE
            // Update controls show only when VersionUtils judges the fetched ver newer than the
            // installed version name; otherwise the check button and test-version view return and
            // an up-to-date toast appears.
            if (VersionUtils.isNewerVersion(updateInfo?.ver, UpdateDialog.helper.versionName(this))) {
                mBinding.btnCheckUpdate.visibility = View.GONE
                mBinding.btnUpdate.visibility = View.VISIBLE
                mBinding.testVersion.visibility = View.GONE
                mBinding.tvNews.text = updateInfo?.info
                mBinding.tvNews.visibility = View.VISIBLE
            } else {
                mBinding.whatNews.visibility = View.GONE
                mBinding.tvNews.visibility = View.GONE
                mBinding.testVersion.visibility = View.VISIBLE
                mBinding.btnUpdate.visibility = View.GONE
                mBinding.btnCheckUpdate.visibility = View.VISIBLE
                toast(getString(R.string.upToDate))
            }
        }

    }

    override fun getViewBinding(): ActivityAboutBinding {
        return ActivityAboutBinding.inflate(layoutInflater)
    }

    /**
     * Builds the label from the localized versionLabel string followed by the installed version
     * name.
     */
    private fun getCurrentVersion(): String {
        return if (Locale.getDefault().language == "en") {
            "${getString(R.string.versionLabel)} ${UpdateDialog.helper.versionName(this)}"
        } else {
            "${getString(R.string.versionLabel)} ${UpdateDialog.helper.versionName(this)}"
        }
    }


    /**
     * Counts taps under 500 ms apart; taps at 0, 300, 600, 900 and 1200 ms give counts 1 to 5 and
     * fire on the fifth, while a gap of 500 ms or more restarts at 1.
     */
    private fun onChangeABTest() {
        val currentTime = System.currentTimeMillis()
        val clickInterval = currentTime - lastClickTime
        if (clickInterval < 500) {
            clickCount++
        } else {
            clickCount = 1
        }
        lastClickTime = currentTime

        // 检查是否连续五次点击
        if (clickCount >= 5) {
            triggerSpecialOperation2()
            // Resetting to 0 means another five quick taps are needed to fire again.
            clickCount = 0
        }
    }

    private fun onIconClicked() {
        val currentTime = System.currentTimeMillis()
        val clickInterval = currentTime - lastClickTime
        if (clickInterval < 500) {
            clickCount++
        } else {
            clickCount = 1
        }
        lastClickTime = currentTime

        // 检查是否连续五次点击
        if (clickCount >= 5) {
            triggerSpecialOperation()
            clickCount = 0
        }
    }


    private fun triggerSpecialOperation2() {
    }

    /**
     * Maps each A/B type to B when it equals 2 and to A otherwise, toasts both, and switches on
     * the AppLogger and DebugLog enabled flags.
     */
    private fun triggerSpecialOperation() {
        UserManager.run {
            val sku = if (getABTestType() == 2) "B" else "A"
            val trial = if (getTrialABTestType() == 2) "B" else "A"
            toast("currentSku is $sku,currentTrial is $trial")
            AppLogger.instance.enabledState().set(true)
            DebugLog.enabled.set(true)
        }


    }
}

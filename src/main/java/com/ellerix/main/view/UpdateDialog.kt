/*
 * Shows an update prompt with the new version and its notes, and sends the user to the app's store
 * listing when they agree. Callers pass the version bean through setUpdateVersionInfo, then call
 * show or showWithClick. showWithClick skips the user's choice by clicking agree right after
 * showing.
 */
package com.ellerix.main.view

import app.ui.BaseBindingDialog as CPBaseDialog
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.WindowManager
import com.dravorix.utils.data.UMConstant
import com.ellerix.main.databinding.DialogUpdateBinding
import com.ellerix.main.model.UpdateVersionBean
import com.dravorix.utils.utils.UMUtil

class UpdateDialog(private val mContext: Activity) : CPBaseDialog<DialogUpdateBinding>(mContext) {
    private var updateVersionInfo: UpdateVersionBean? = null

    override fun getViewBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    fun setUpdateVersionInfo(info: UpdateVersionBean) {
        updateVersionInfo = info
        // Prefixes a V, so version 2.1 reads V2.1.
        vb.tvVersion.text = "V" + info.version
        vb.tvWhatNews.text = info.update_info
    }

    override fun initView() {
        vb.btAgree.visibility = View.VISIBLE
        vb.btDisagree.visibility = View.VISIBLE
        vb.progressBar.visibility = View.GONE
        // Back press and outside taps close it, the same as the disagree button.
        setCancelable(true)
        setCanceledOnTouchOutside(true)
        window?.setLayout(
            dimensionPixelOffsetRes(com.ellerix.main.R.dimen.dp_300),
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        vb.btAgree.setOnClickListener {
            // Dismisses before launching, so the dialog is closed even if the launch fails.
            dismiss()
            goMarket()
        }
        vb.btDisagree.setOnClickListener {
            dismiss()
        }
    }

    fun showWithClick() {
        show()
        vb.btAgree.callOnClick()
    }

    private fun goMarket() {
        try {
            // Logs the upgrade click before launching; any failure here or in startActivity, such
            // as no app handling the market URI, is caught and only printed.
            UMUtil.onEvent(context, UMConstant.HOME_PAGE, mapOf("upgrade_tips" to "click"))
            val uri = Uri.parse("market://details?id=" + context.packageName)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            intent.setPackage("com.android.vending")
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        fun getVersion(context: Activity): String {
            return  context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }
    }
}

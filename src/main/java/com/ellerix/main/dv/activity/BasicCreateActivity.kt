/*
 * Base activity for video-creation screens that shares one CreateViewModel and holds the template,
 * source image path and generation id. The back key reads the view model's counts: with no image
 * it exits normally, with differing counts it finishes or resets, and with equal counts it asks
 * through a lazily built leave dialog. onDestroy unregisters from EventBus and dismisses any
 * dialog still showing.
 */
package com.ellerix.main.dv.activity

import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.ellerix.main.dv.bean.Template
import com.ellerix.main.dv.dialog.SettingDialog
import app.ui.SureLeaveDialog
import org.greenrobot.eventbus.EventBus
import app.bean.AppLogger
import app.dv.viewmodel.CreateViewModel

/**
 * <pre>
 *     desc   : 创建视频基类
 * </pre>
 */
abstract class BasicCreateActivity<VB : ViewBinding> : BasicActivity<VB>() {

    val vm by lazy { ViewModelProvider(this@BasicCreateActivity).get(CreateViewModel::class.java) }

    var isRetry = false

    val settingDialog by lazy { SettingDialog() }

    var temp: Template? = null

    @Volatile var mode: Int = 1 // 记录状态
        set(value) {
            // Each assignment logs the caller's frame, taken as element 1 of a fresh exception's
            // stack trace.
            AppLogger.d(TAG, ": value = " + value + ",stacktrace = " + RuntimeException().stackTrace[1])
            field = value
        }

    /** 生成视频的图像 */
    var imgPath: String = ""

    /** 生成视频的id */
    var generateId: Int = -1

    val leaveDialog by lazy {
        SureLeaveDialog(
            this@BasicCreateActivity, object : SureLeaveDialog.SureLeaveListener {
                override fun clickLeave() {
                    finish()
                }
            }
        )
    }

    override fun onBackPressed() {
        if (imgPath.isEmpty()) {
            super.onBackPressed()
            return
        }
        val stateValue = vm.generatedCount.value
        val currentIndex = vm.originalCount()
        // Example: generatedCount 2 and originalCount 2 show the dialog; null, or 1 against 2,
        // finishes when a template is set, otherwise resets state.
        if (stateValue == null || stateValue != currentIndex) {
            if (temp != null) {
                finish()
            } else {
                vm.resetState()
            }
        } else {
            leaveDialog.show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // Touching these lazy dialogs here creates them if unused; isAdded and isShowing keep
        // dismiss to ones actually displayed.
        if (settingDialog.isAdded)
            settingDialog.dismiss()
        if (leaveDialog.isShowing)
            leaveDialog.dismiss()
    }

    companion object {

        private const val TAG = "BasicCreateActivity"
    }
}

/*
 * Handles a trimmed-video result by reading its path into a Uri and checking its duration while
 * loading is shown. An accepted video becomes the second image and banner, clears the template
 * selection, stores the duration and recalculates coins. A rejected one shows a toast. Loading is
 * hidden on both paths.
 */
package com.ellerix.main.dv.activity

import android.net.Uri
import app.bean.AppLogger
import trim.TrimHelper
import com.ellerix.main.R
import android.content.Intent

suspend fun CreateCustomOotdVideoActivity.initView(result: Intent) {
    val uri = Uri.parse(TrimHelper.getPath(result))
    AppLogger.d("CreateCustomOotdVideoActivity", "edit: uri = $uri")

    showLoading()
    // 本地校验逻辑
    val localDuration = getLocalVideoDuration(uri.toString()) / 1000
    AppLogger.d("CreateCustomOotdVideoActivity", "duration = $localDuration")
    // Accepts 1 through 29 inclusive; a result of 0, including the failure value, is rejected.
    if (localDuration in 1..<30) {
        // 本地时长在限制内
        vm.updateSecondImage(uri.toString())
        // Setting -1 leaves no template selected, and the notify redraws the list to match.
        templateAdapter?.currentItem = -1
        templateAdapter?.notifyDataSetChanged()
        setBanner(uri.toString())
        duration = localDuration
        calculateCoinAndShow()
        hideLoading()
    } else {
        // 本地判断不通过直接隐藏loading
        hideLoading()
        toast(getString(R.string.invalidVideoDuration))
    }
}

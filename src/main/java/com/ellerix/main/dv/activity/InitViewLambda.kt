package com.ellerix.main.dv.activity

import android.net.Uri
import app.bean.AppLogger
import app.dv.provider.PathProvider
import com.ellerix.main.R
import app.util4.UriUtils

suspend fun CreateCustomOotdVideoActivity.initView(result: PathProvider) {
    val uri = Uri.parse(UriUtils.normalize(result.get()))
    AppLogger.d("CreateCustomOotdVideoActivity", "edit: uri = $uri")

    showLoading()
    // 本地校验逻辑
    val localDuration = getLocalVideoDuration(uri.toString())
    AppLogger.d("CreateCustomOotdVideoActivity", "duration = $localDuration")
    // Accepts 1 to 29 whole seconds. Clips under 1000 ms, or unreadable ones reported as 0, are
    // rejected.
    if (localDuration in 1..<30) {
        // 本地时长在限制内
        vm.setVideoUri(uri.toString())
        templateAdapter?.setCurrentItem(-1)
        templateAdapter?.notifyDataSetChanged()
        banner = uri.toString()
    } else {
        // 本地判断不通过直接隐藏loading
        hideLoading()
        toast(getString(R.string.invalidVideoDuration))
    }
}

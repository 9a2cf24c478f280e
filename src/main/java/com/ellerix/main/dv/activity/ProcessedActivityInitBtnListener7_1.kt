/*
 * Wraps a single saveBitmap call on the activity's current bitmap and passes a completion lambda.
 */
package com.ellerix.main.dv.activity

/**
 * 保存当前图片，完成后显示成功页
 */
internal class ProcessedActivityInitBtnListener7_1(
    private val activity: ProcessedActivity,
) {
    fun run() {
        // 第二个参数使用默认值
        activity.saveBitmap(activity.bitmap) {
            activity.showSuccessPage()
        }
    }
}

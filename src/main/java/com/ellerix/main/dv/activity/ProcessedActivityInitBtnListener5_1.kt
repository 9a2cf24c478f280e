/*
 * Acts as a (Boolean) -> Unit function, so it can be passed wherever such a callback is expected.
 */
package com.ellerix.main.dv.activity

import com.ellerix.main.R

/**
 * 成功时开始处理，失败时提示
 */
internal class ProcessedActivityInitBtnListener5_1(
    private val activity: ProcessedActivity,
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            activity.startDealing()
        } else {
            activity.toast(activity.getString(R.string.tip_operation_failed))
        }
    }
}

/*
 * Logs a Seedance generate callback's code and message, labelled with the mode given at
 * construction, then passes the code to handleErrorCode.
 */
package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

/**
 * Seedance 生成回调：记录日志并回传状态。
 */
class SeedanceGenerateLogCallback(val vm: CreateViewModel, val mode: String) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(job: Int, msg: String?) {
        Log.d(vm.tag, "generateBySeedance($mode): i = $job,s = $msg")
        vm.handleErrorCode(job)
    }
}

/*
 * Logs the generateByKling30 code and message under the view model's tag, then passes the code to
 * handleErrorCode.
 */
package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

class KlingGenerateLogCallback(val vm: CreateViewModel) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(code: Int, message: String?) {
        Log.d(vm.tag, "generateByKling30: i = $code, s = $message")
        vm.handleErrorCode(code)
    }
}

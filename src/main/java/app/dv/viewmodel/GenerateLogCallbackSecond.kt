/*
 * Logs a generate callback's code and message under the view model's tag, then passes the code to
 * handleErrorCode.
 */
package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

class GenerateLogCallbackSecond(val vm: CreateViewModel) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(code: Int, message: String?) {
        Log.d(vm.tag, "generate: i = $code,s = $message")
        vm.handleErrorCode(code)
    }
}

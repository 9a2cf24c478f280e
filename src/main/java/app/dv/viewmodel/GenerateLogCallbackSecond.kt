package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

class GenerateLogCallbackSecond(val vm: CreateViewModel) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(i: Int, s: String?) {
        Log.d(vm.tag, "generate: i = $i,s = $s")
        // Only the status code is passed on; the message is just logged.
        vm.handleErrorCode(i)
    }
}

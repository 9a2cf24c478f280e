package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

class GenerateLogCallbackFourth(val vm: CreateViewModel) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(i: Int, s: String?) {
        Log.d(vm.tag, "generate: i = $i,s = $s")
        // The code alone drives handleStatus; the message text is never forwarded.
        vm.handleErrorCode(i)
    }
}

package app.dv.viewmodel

import android.util.Log
import kotlin.jvm.internal.Lambda

class GenerateLogCallbackThird(val vm: CreateViewModel) : Lambda<Unit>(2), Function2<Int, String?, Unit> {
    override fun invoke(i: Int, s: String?) {
        Log.d(vm.tag, "generate: i = $i,s = $s")
        // The message goes only to the log; handleStatus sees just the code.
        vm.handleErrorCode(i)
    }
}

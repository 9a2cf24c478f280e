package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.model.showTimeErrorTip

class ExtendError(val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        Log.d(viewModel.tag, "extend: error i = $p1,s = $p2")
        // generateId carries status here: 402 stays positive, 424 becomes -424, anything else -1.
        when (p1) {
            402 -> {
                showTimeErrorTip(viewModel, p1)
                viewModel.errorCode.value = 402
            }
            424 -> {
                viewModel.errorCode.value = -424
            }
            else -> {
                viewModel.errorCode.value = -1
            }
        }
    }
}

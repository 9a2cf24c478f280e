/*
 * Maps a failed extend request's code onto the view model's errorCode.
 */
package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.model.showTimeErrorTip

class ExtendError(val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        Log.d(viewModel.tag, "extend: error i = $code,s = $message")
        // A 402 also shows the time tip and keeps its positive value, a 424 becomes -424, and any
        // other code, such as 500, becomes -1.
        when (code) {
            402 -> {
                showTimeErrorTip(viewModel, code)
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

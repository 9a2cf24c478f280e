package app.dv.viewmodel

import android.util.Log

class GenerateError(val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(p1: Int, p2: String?) {
        Log.d(viewModel.tag, "generate: i = $p1,s = $p2")
        // Only the code is passed on; the message is only logged.
        viewModel.handleErrorCode(p1)

    }
}

/*
 * Logs a generation failure and hands its code to the view model's handleErrorCode.
 */
package app.dv.viewmodel

import android.util.Log

class GenerateError(val viewModel: CreateViewModel) : (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        Log.d(viewModel.tag, "generate: i = $code,s = $message")
        viewModel.handleErrorCode(code)

    }
}

package app.dv.viewmodel

import android.util.Log

/**
 * Logs the code and message. handleError picks the status from the code alone.
 */
class GenerateErrorLogger(private val viewModel: CreatePixverseVideoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        Log.d("CreatePixverseVideoViewModel", "generate: i = $code,s = $message")
        viewModel.handleError(code)
    }
}

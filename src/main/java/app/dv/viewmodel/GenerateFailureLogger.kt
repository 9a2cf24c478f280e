/*
 * Logs a failed generate call's code and message, then passes only the code to handleError.
 */
package app.dv.viewmodel

import android.util.Log

class GenerateFailureLogger(private val viewModel: CreatePixverseVideoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        Log.d("CreatePixverseVideoViewModel", "generate: i = $code,s = $message")
        viewModel.handleError(code)
    }
}

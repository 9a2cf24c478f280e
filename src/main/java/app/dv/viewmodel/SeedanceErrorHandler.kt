package app.dv.viewmodel

import android.util.Log

/**
 * Logs the code and message, then leaves the status mapping to handleError.
 */
class SeedanceErrorHandler(private val viewModel: CreatePixverseVideoViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        Log.d("CreatePixverseVideoViewModel", "generateBySeedance2: i = $code,s = $message")
        viewModel.handleError(code)
    }
}

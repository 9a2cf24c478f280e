/*
 * Receives a code and message for the getConfig request and only logs them, changing no state.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class PriceConfigErrorCallback(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(code: Int, message: String) {
        AppLogger.d(viewModel.TAG, "getConfig: i = $code,s = $message")
    }
}

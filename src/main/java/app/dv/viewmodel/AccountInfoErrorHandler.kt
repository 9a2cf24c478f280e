/*
 * Logs the code and message of a failed account-info request under the view model's tag.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class AccountInfoErrorHandler(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        AppLogger.log(viewModel.TAG, "initView: i = $code,s = $message")
    }

}

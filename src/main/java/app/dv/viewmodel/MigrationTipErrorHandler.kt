/*
 * Error callback for the migration tip request, which only logs the code and message.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class MigrationTipErrorHandler(
    private val viewModel: DvMainViewModel,
) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        AppLogger.log(viewModel.TAG, "getMigrationTipInfo code = $code,msg = $msg")
    }
}

/*
 * Logs a code and message, then sets the view model's templates holder to null with setValue.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class TempListErrorCallback(private val viewModel: DvMainViewModel) : (Int, String) -> Unit {
    override fun invoke(i: Int, s: String) {
        AppLogger.d(viewModel.TAG, "getTempList: i = $i,s = $s")
        viewModel.getTemplates().setValue(null)
    }
}

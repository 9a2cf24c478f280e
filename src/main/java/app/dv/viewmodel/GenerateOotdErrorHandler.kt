/*
 * Turns a failed generation request's code into a view-model status, after logging the code and
 * message.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.model.showTimeErrorTip

class GenerateOotdErrorHandler(private val vm:CreatePixverseVideoViewModel) :
    (Int, String) -> Unit {

    override fun invoke(i: Int, s: String) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: i = $i,s = $s")
        when (i) {
            424 -> vm.updateStatus(5)
            432 -> vm.updateStatus(11)
            436 -> vm.updateStatus(9)
            437 -> vm.updateStatus(12)
            // Code 402 sets no status here; showTimeErrorTip gets the view model and code instead.
            402 -> showTimeErrorTip(vm,i)
            else -> vm.updateStatus(4)
        }
    }
}

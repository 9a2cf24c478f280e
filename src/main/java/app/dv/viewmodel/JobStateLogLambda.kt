/*
 * Logs a job-state callback's integer code and message under the view model's tag, as a
 * two-argument function.
 */
package app.dv.viewmodel

import app.bean.AppLogger

class JobStateLogLambda(
    private val vm: DvMainViewModel
) : Function2<Int, String, Unit> {

    override fun invoke(code: Int, message: String) {
        AppLogger.d(vm.TAG, "autoGetJobState: i = " + code + ",s= " + message);
    }
}

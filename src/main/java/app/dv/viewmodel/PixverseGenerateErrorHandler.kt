package app.dv.viewmodel

import app.bean.AppLogger

class PixverseGenerateErrorHandler(private val vm: CreatePixverseVideoViewModel) :
    (Int, String) -> Unit {

    override fun invoke(i: Int, s: String) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: i = $i,s = $s")
        // The message s is only logged; the status follows from the code i alone.
        vm.handleError(i)
    }
}

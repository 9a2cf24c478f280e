package app.dv.viewmodel

import app.bean.AppLogger

class PixverseGenerateErrorHandler(private val vm: CreatePixverseVideoViewModel) :
    (Int, String) -> Unit {

    override fun invoke(code: Int, message: String) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: i = $code,s = $message")
        // The message is only logged; the status follows from the code alone.
        vm.handleError(code)
    }
}

/*
 * Requests a video extension through DreamVidApi with the given GenerateRequest, then chains
 * ExtendSuccess and ExtendError onto the response, so either way the result lands in the view
 * model's errorCode.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.GenerateRequest

class ExtendCoroutine(val request: GenerateRequest,val viewModel: CreateViewModel) {
    suspend operator fun invoke() {
        val api = Api.with(DreamVidApi::class.java)
        val extend = api.extend(request)
        extend.successFun(
            ExtendSuccess(
                viewModel
            )
        ).error(
            ExtendError(
                viewModel
            )
        )
    }
}

/*
 * Repeatedly queries one job by id and passes each response to success or error callbacks, which
 * share continueFlag with this loop.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.delay

// Polls the job every 10 seconds until a callback clears continueFlag.
suspend fun queryJobByIdRequest(continueFlag: AtomicBoolean, jobId: String, viewModel: CreateViewModel) {
    // If the flag is already false, no request is sent.
    if (!continueFlag.get()) {
        return
    }
    var response = Api.with(DreamVidApi::class.java).queryJobById(id = jobId)
    while (true) {
        response.successFun(QueryJobSuccess(jobId, viewModel, continueFlag)).error(QueryJobError(viewModel, continueFlag, jobId))
        // The flag is checked only after the delay, so one more 10-second wait passes after a
        // callback clears it.
        delay(10000)
        if (!continueFlag.get()) break
        response = Api.with(DreamVidApi::class.java).queryJobById(id = jobId)
    }
}

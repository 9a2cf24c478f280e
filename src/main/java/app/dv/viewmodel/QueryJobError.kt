/*
 * Handles a failed job query by posting the negated code and clearing the shared flag, which ends
 * the polling loop.
 */
package app.dv.viewmodel

import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean

class QueryJobError(private val viewModel: CreateViewModel, private val continueFlag: AtomicBoolean, private val jobId: String) :
    (Int, String?) -> Unit {
    override fun invoke(code: Int, message: String?) {
        Log.d(viewModel.tag, "queryJobById: error,i = $code,s = $message")
        // The code is negated before posting, so a code of 500 is posted as -500.
        viewModel.jobErrorCode.postValue(-code)
        // Clearing the flag makes queryJobByIdRequest exit after its current delay.
        continueFlag.set(false)
        Log.d(viewModel.tag, "queryJobById: $jobId,continueFlag = false")
    }
}

/*
 * Publishes each job-query result with its id set, and stops polling once the status is 1 or 2.
 */
package app.dv.viewmodel

import android.util.Log
import com.ellerix.main.dv.bean.Jobs
import java.util.concurrent.atomic.AtomicBoolean

class QueryJobSuccess(
    private val jobId: String,
    private val viewModel: CreateViewModel,
    private val continueFlag: AtomicBoolean,
) : (Jobs.JobInfo?) -> Unit {

    override fun invoke(jobInfo: Jobs.JobInfo?) {
        // Sets the id on the returned info to the requested id; a null jobInfo is skipped here.
        jobInfo?.id = jobId
        viewModel.jobInfo.postValue(jobInfo)
        // A null jobInfo posts null and leaves the flag set, so polling continues.
        if (jobInfo?.status == 1 || jobInfo?.status == 2) {
            continueFlag.set(false)
            Log.d(viewModel.tag, "queryJobById: success, $jobId,continueFlag = false")
        }
    }


}

/*
 * Handles a tapped job. It logs the job's merge status, status and error code, then opens the
 * fragment's preview only when the job is ready. Otherwise the tap does nothing.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppLogger
import com.ellerix.main.dv.bean.Jobs
import kotlin.jvm.internal.Lambda

internal class LibraryVideoFragmentAdapterJobInfo(private val fragment: LibraryVideoFragment):Function1<Jobs.JobInfo,Unit>,Lambda<Unit>(1) {
    override fun invoke(job: Jobs.JobInfo) {
        AppLogger.log("LibraryFragment","job = $job, mergeStatus = ${job.mergeStatus}, status = ${job.status},errorCode = ${job.error_code}")

        // Extended jobs can be previewed once merged, others once finished
        if (job.extend == 1) {
            // An extended job with status 1 but a mergeStatus other than 1 still does not open a
            // preview.
            if (job.mergeStatus == 1) {
                fragment.toPreview(job)
            }
        } else {
            if (job.status == 1) {
                fragment.toPreview(job)
            }
        }
    }
}

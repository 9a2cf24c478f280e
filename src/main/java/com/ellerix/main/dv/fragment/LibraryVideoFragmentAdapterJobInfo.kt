package com.ellerix.main.dv.fragment

import app.bean.AppLogger
import com.ellerix.main.dv.bean.Jobs
import kotlin.jvm.internal.Lambda

/**
 * Opens the preview only for a job that is ready. Any other state is logged and nothing else
 * happens.
 */
internal class LibraryVideoFragmentAdapterJobInfo(private val fragment: LibraryVideoFragment):Function1<Jobs.JobInfo,Unit>,Lambda<Unit>(1) {
    override fun invoke(p1: Jobs.JobInfo) {
        val i = p1
        AppLogger.log("LibraryFragment","job = $i, mergeStatus = ${i.mergeStatus}, status = ${i.status},errorCode = ${i.error_code}")

        // Extended jobs can be previewed once merged, others once finished
        if (i.extend == 1) {
            if (i.mergeStatus == 1) {
                fragment.toPreview(i)
            }
        } else {
            if (i.status == 1) {
                fragment.toPreview(i)
            }
        }
    }
}

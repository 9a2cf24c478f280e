package app.dv.viewmodel

import com.ellerix.main.dv.bean.Jobs
import kotlinx.coroutines.CoroutineScope
import app.util3.GlobalNotificationManager

internal class FinishDealCoroutine(
    private val info: Jobs.JobInfo
) {

    /**
     * Only forwards this job to the global notification manager.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        GlobalNotificationManager.addJobInfo(2, info)
    }
}

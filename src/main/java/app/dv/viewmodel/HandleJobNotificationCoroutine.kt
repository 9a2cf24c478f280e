/*
 * Records the outcome of a video job by logging analytics events, reporting it through
 * TemplateEvents and handing the job to GlobalNotificationManager.
 */
package app.dv.viewmodel

import app.util3.GlobalNotificationManager
import app.util3.TemplateEvents
import app.util5.StatisticsUtil
import com.ellerix.main.App
import com.ellerix.main.dv.bean.Jobs

fun handleJobNotificationCoroutine(success: Boolean, jobInfo: Jobs.JobInfo) {
    // Both branches log Library_work with the same fields, differing only in status suc or fail.
    // The per-outcome event comes before it on success and after it on failure.
    if (success) {
        StatisticsUtil.logEvent(App.instance, "Library_success")
        val params = mapOf(
            "task_id" to jobInfo.id,
            "status" to "suc",
            "user_type" to TemplateEvents.userType(),
            "work_type" to "video"
        )
        StatisticsUtil.logEvent(App.instance, "Library_work", params)
        TemplateEvents.uploadGenerateSuccess(jobInfo.id)
        // Success registers the job with 2, failure with 3.
        GlobalNotificationManager.addJobInfo(2, jobInfo)
    } else {
        val params = mapOf(
            "task_id" to jobInfo.id,
            "status" to "fail",
            "user_type" to TemplateEvents.userType(),
            "work_type" to "video"
        )
        StatisticsUtil.logEvent(App.instance, "Library_work", params)
        StatisticsUtil.logEvent(App.instance, "Library_fail")
        TemplateEvents.uploadGenerateFailed(jobInfo.id)
        GlobalNotificationManager.addJobInfo(3, jobInfo)
    }
}

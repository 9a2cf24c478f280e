package app.dv.viewmodel

import app.util3.GlobalNotificationManager
import com.ellerix.main.dv.bean.Jobs

/**
 * Apply job info.
 */
fun JobInfoApplier(info: Jobs.JobInfo) {
    // Forwards the info unchanged; nothing in this file changes state.
    GlobalNotificationManager.notifyJobInfo(info)
}

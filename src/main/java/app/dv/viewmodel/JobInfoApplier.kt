package app.dv.viewmodel

import app.util3.GlobalNotificationManager
import com.ellerix.main.dv.bean.Jobs

/**
 * Apply job info.
 */
fun JobInfoApplier(info: Jobs.JobInfo) {
    // Preloads the job image for its later notification; nothing here changes state.
    GlobalNotificationManager.preloadJobImage(info)
}

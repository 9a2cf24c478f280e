package app.util3

import com.ellerix.main.dv.bean.Jobs
import com.ellerix.main.model.ImageJobInfo

/** One queued job alert (GlobalNotificationManager): a video or an image job, and its stage as type. */
class NotificationInfo(val type: Int, val jobInfo: Jobs.JobInfo?, val imageJobInfo: ImageJobInfo? = null) {
    constructor(type: Int, imageJobInfo: ImageJobInfo?) : this(type, null, imageJobInfo)
}

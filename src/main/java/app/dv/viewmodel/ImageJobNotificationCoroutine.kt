/*
 * Hands a finished image job to GlobalNotificationManager, passing 2 on success and 3 on failure,
 * with no analytics logged.
 */
package app.dv.viewmodel

import app.util3.GlobalNotificationManager
import com.ellerix.main.model.ImageJobInfo

fun imageJobNotificationCoroutine(success: Boolean, imageJobInfo: ImageJobInfo) {
    if (success) {
        GlobalNotificationManager.addImageJobInfo(2, imageJobInfo)
    } else {
        GlobalNotificationManager.addImageJobInfo(3, imageJobInfo)
    }
}

package app.dv.viewmodel

import app.util3.GlobalNotificationManager
import com.ellerix.main.model.ImageJobInfo
import kotlinx.coroutines.CoroutineScope

class AutoGetImageJobStatePreloadImage(private val info: ImageJobInfo) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Preloads the image of the job info fixed when this step was built.
        GlobalNotificationManager.preloadImageJobImage(info)
    }
}

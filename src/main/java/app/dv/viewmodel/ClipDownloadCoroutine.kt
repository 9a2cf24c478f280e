/*
 * Returns the path to clip for the downloaded video. When the A/B test key is 0 it passes
 * scaleOutPutPath through unchanged. Otherwise it computes a scale ratio and builds a clip result
 * at clipDownloadPath.
 */
package app.dv.viewmodel

import app.config.AppConfig
import com.ellerix.main.dv.bean.Jobs
import kotlinx.coroutines.CoroutineScope

internal class ClipDownloadCoroutine(
    private val scaleOutPutPath: String,
    private val vm: DvMainViewModel,
    private val info: Jobs.JobInfo,
    private val clipDownloadPath: String
) {

    suspend operator fun invoke(scope: CoroutineScope): String {
        if (AppConfig.getABTestKey() == 0L) {
            return scaleOutPutPath
        } else {
            val d = vm.scaleRatio(info, scaleOutPutPath)
            return vm.buildClipResult(scaleOutPutPath, clipDownloadPath, d)
        }
    }
}

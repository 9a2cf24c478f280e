/*
 * Deletes one photo on the server; only after success is it dropped from imageJobs and the list
 * refreshed, otherwise an error tip is shown.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.showTimeErrorTip

/**
 * 删除照片
 */
suspend fun DvMainViewModel.deletePhotoJob(item: ImageJobInfo) {
    Api.with(DreamVidApi::class.java).deletePhoto(item.id).successFun {
        imageJobs.remove(item)
        refreshImageJobs()
    }.error { i, s ->
        showTimeErrorTip(this@deletePhotoJob, i)
    }
}

/*
 * Deletes tasks by id on the server, sending the current Unix time in seconds, then sets
 * loadingState true on success, or false with an error tip.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.showTimeErrorTip

/**
 * 按 ids 删除任务
 * @param ids 要删除的任务 id
 */
suspend fun DvMainViewModel.deleteJob(ids: String) {
    Api.with(DreamVidApi::class.java).deleteByIds(System.currentTimeMillis() / 1000, ids)
        .successFun {
            loadingState.value = true
        }.error { i, s ->
            loadingState.value = false
            showTimeErrorTip(this@deleteJob, i)
        }
}

/*
 * Logs each Boolean it receives, then sends the activity's view model event 202 for true or 203
 * for false.
 */
package com.ellerix.main.dv.activity

import app.bean.AppLogger

/**
 * Keeps the activity and reads its vm at each call, not at construction.
 */
internal class FaceVideoFlagObserver(private val activity: CreateFaceVideoActivity)
    : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        AppLogger.log(
                "CreateFaceVideoActivity",
                "setObserve: flag = $flag"
        )
        if (flag) {
            activity.vm.sendEvent(202)
        } else {
            activity.vm.sendEvent(203)
        }
    }
}

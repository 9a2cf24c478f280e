/*
 * Handles a generation success by saving the returned job id, posting it as a Job event and
 * counting it in a shared IntRef.
 */
package com.ellerix.main.dv.activity

import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus

/**
 * Callback on generate success.
 */
internal class GenerateVideoSuccessCallback(
    private val successCount: Ref.IntRef
) : (GenerateId?) -> Unit {
    override fun invoke(generateId: GenerateId?) {
        // A null id does nothing and is not counted.
        generateId?.let {
            val intId = it.id
            JobPreferences.saveJobId(App.instance, intId)
            EventBus.getDefault().post(Job(intId.toInt()))
            successCount.element++
        }
    }
}

/*
 * Handles a generate-id response the same way as CreateHugJobCallback but logs it first. A null
 * response is ignored and an id of -1 sets state 4. Any other id sets state 22, is stored through
 * JobPreferences and is posted on EventBus as a Job.
 */
package app.dv.viewmodel

import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import app.bean.AppLogger
import app.core.JobPreferences
import org.greenrobot.eventbus.EventBus

/**
 * 生成任务ID成功回调处理
 * 类型：(GenerateId?) -> Unit
 */
class GenerateIdSuccessCallback(private val viewModel: CreateHugVideoViewModel) : (GenerateId?) -> Unit {
    
    override fun invoke(generateId: GenerateId?) {
        AppLogger.d("CreateHugVideoViewModel", "success: it = $generateId")
        generateId?.let {
            if (it.id == -1L) {
                viewModel.updateState(4)
                // This is a non-local return out of invoke, since let is inline, so a -1 id is
                // neither stored nor posted.
                return
            }
            
            viewModel.updateState(22)
            
            JobPreferences.addJobId(App.instance, it.id)
            EventBus.getDefault().post(Job(it.id.toInt()))
        }
    }
}

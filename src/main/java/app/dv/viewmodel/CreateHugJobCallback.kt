/*
 * Handles the result of a job-creation request. A null result does nothing. An id of -1 sets state
 * 4. Any other id sets state 22, is saved through JobPreferences and is posted on EventBus as a
 * Job.
 */
package app.dv.viewmodel

import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import app.core.JobPreferences
import org.greenrobot.eventbus.EventBus

/**
 * 创建任务回调处理
 * 类型：(GenerateId?) -> Unit
 */
class CreateHugJobCallback(private val viewModel: CreateHugVideoViewModel) : (GenerateId?) -> Unit {
    
    override fun invoke(generateId: GenerateId?) {
        generateId?.let { id ->
            if (id.id == -1L) {
                viewModel.updateState(4)
                // Because let is inline, this returns from invoke itself, so a -1 id is never
                // saved or posted.
                return
            }
            
            viewModel.updateState(22)
            
            JobPreferences.addJobId(App.instance, id.id)
            EventBus.getDefault().post(Job(id.id.toInt()))
        }
    }
}

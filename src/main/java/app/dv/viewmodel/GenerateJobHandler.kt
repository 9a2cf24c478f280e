/*
 * Turns a generate response into a status. A null response changes nothing. An id of -1 sets
 * status 4. Any other id sets status 0, is saved through JobPreferences and is posted as a Job on
 * EventBus.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import org.greenrobot.eventbus.EventBus

class GenerateJobHandler(private val viewModel: CreatePixverseVideoViewModel) : (GenerateId?) -> Unit {
    override fun invoke(generateId: GenerateId?) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: it = $generateId")
        generateId?.let {
            val newJobId = it.id
            if (newJobId == -1L) {
                viewModel.setStatus(4)
            } else {
                viewModel.setStatus(0)
                // Saving and posting happen only on this branch, so a -1 id is never stored or
                // announced.
                JobPreferences.saveJobId(App.instance, newJobId)
                EventBus.getDefault().post(Job(newJobId.toInt()))
            }
        }
    }
}

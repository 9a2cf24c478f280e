/*
 * Handles a generation reply. A null reply or null id does nothing, an id of -1 sets status 4, and
 * any other id sets status 0 and is then stored, saved and posted.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import org.greenrobot.eventbus.EventBus

class GenerateOotdIdSuccess(private val vm:CreatePixverseVideoViewModel) : (GenerateId?) -> Unit {

    override fun invoke(it: GenerateId?) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: it = $it")
        it?.id?.let { id ->
            if (id == -1L) {
                vm.updateStatus(4)
                // Because let is inline, this returns from invoke itself, so no success steps run.
                return
            }
            vm.updateStatus(0)
            vm.generateId.set(id.toString())
            JobPreferences.saveJobId(App.instance, id)
            // toInt keeps only the low 32 bits of the Long id.
            EventBus.getDefault().post(Job(id.toInt()))
        }
    }
}

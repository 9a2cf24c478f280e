/*
 * Handles a generation reply much like GenerateOotdIdSuccess, but it goes through updateState and
 * leaves generateId untouched. A null reply or id does nothing, and -1 gives state 4. Any other id
 * gives state 0, is saved and posted.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import org.greenrobot.eventbus.EventBus

class PixverseGenerateIdSuccess(private val vm: CreatePixverseVideoViewModel) : (GenerateId?) -> Unit {

    override fun invoke(generateId: GenerateId?) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: it = $generateId")
        generateId?.id?.let { id ->
            if (id == -1L) {
                vm.updateState(4)
                return
            }
            vm.updateState(0)
            JobPreferences.saveJobId(App.instance, id)
            EventBus.getDefault().post(Job(id.toInt()))
        }
    }
}

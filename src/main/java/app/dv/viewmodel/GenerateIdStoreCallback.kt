/*
 * Publishes a GenerateId result's id as the view model's error code, then records that id through
 * JobPreferences.
 */
package app.dv.viewmodel

import app.core.JobPreferences
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import kotlin.jvm.internal.Lambda

class GenerateIdStoreCallback(val vm: CreateViewModel) : Lambda<Unit>(1), Function1<GenerateId?, Unit> {
    override fun invoke(generateId: GenerateId?) {
        // A null result or a null id sets -1.
        vm.errorCode.value = generateId?.id?.toInt() ?: -1
        generateId?.let { JobPreferences.addJobId(App.getInstance(), it.id) }
    }
}

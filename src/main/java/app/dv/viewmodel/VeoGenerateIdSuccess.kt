/*
 * Handles a generation reply for a template bean. An id of -1 sets status 4 and a missing id does
 * nothing. Any other id sets status 0, is stored in generateId, saved and posted as a Job. If the
 * bean's type falls in the Veo range from CodeTable, it also tracks a success event plus one
 * chosen by vm.count.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import app.core.JobPreferences
import app.util3.CodeTable
import app.util5.StatisticsUtil
import com.ellerix.main.App
import com.ellerix.main.dv.bean.GenerateId
import com.ellerix.main.dv.bean.Job
import com.ellerix.main.dv.bean.OOTDBean
import org.greenrobot.eventbus.EventBus

class VeoGenerateIdSuccess(private val vm: CreatePixverseVideoViewModel, private val bean: OOTDBean) : (GenerateId?) -> Unit {

    override fun invoke(it: GenerateId?) {
        AppLogger.log("CreatePixverseVideoViewModel", "success: it = $it")
        it?.id?.let { id ->
            if (id == -1L) {
                vm.updateStatus(4)
                return
            }
            vm.updateStatus(0)
            vm.generateId.set(id.toString())
            JobPreferences.saveJobId(App.instance, id)
            EventBus.getDefault().post(Job(id.toInt()))
            // 获取 Veo 3 视频类型范围
            val veoTypeRange = CodeTable.getVeoRange()
            // Only the first and last values are kept, so every type between them matches. For
            // example, 5 and 8 match 5, 6, 7 and 8.
            val veoTypes = (veoTypeRange.first)..(veoTypeRange.last)

            // 检查当前类型是否属于 Veo 3
            if (bean.type in veoTypes) {
                StatisticsUtil.trackEvent(App.instance,
                    "Veo3_generateSuc",
                    mapOf("TemplateName" to bean.name_en)
                )
                // A count of exactly 1 tracks the One event. Any other count, such as 0 or 3,
                // tracks the Two event.
                if (vm.count.get() == 1){
                    StatisticsUtil.trackEvent(App.instance,
                        "Veo3_generateSucOne",
                        mapOf("TemplateName" to bean.name_en)
                    )
                }else{
                    StatisticsUtil.trackEvent(App.instance,
                        "Veo3_generateSucTwo",
                        mapOf("TemplateName" to bean.name_en)
                    )
                }

            }
        }
    }
}

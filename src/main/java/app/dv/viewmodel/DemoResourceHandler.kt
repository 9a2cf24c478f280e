/*
 * Logs a successful demo-resource response and publishes its list on the view model's
 * demoResources; a null response publishes null in place of any earlier list.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.DemoResource
import app.bean.AppLogger

/**
 * 获取Demo资源处理
 * 类型：(DemoResource?) -> Unit
 */
class DemoResourceHandler(private val viewModel: CreateHugVideoViewModel) : (DemoResource?) -> Unit {
    
    override fun invoke(demoResource: DemoResource?) {
        AppLogger.d("CreateHugVideoViewModel", "getDemoResource: it =$demoResource")
        viewModel.demoResources.value = demoResource?.list
    }
}

/*
 * Requests demo resources of the given type through DreamVidApi. A success goes to
 * DemoResourceHandler, which updates the view model, and a failure goes to
 * DemoResourceErrorHandler, which only logs.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

/**
 * 获取Demo资源
 */
suspend fun CreateHugVideoViewModel.fetchDemoResource(demoType: Int) {
    val api = Api.withOther(DreamVidApi::class.java)
    api.getDemoResource(demoType)
        .successFun(DemoResourceHandler(this))
        .error(DemoResourceErrorHandler())
}

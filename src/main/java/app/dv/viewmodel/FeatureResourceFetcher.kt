/*
 * Requests feature materials for a type and keyword through DreamVidApi. A success goes to
 * FeatureResourceHandler, which fills the view model, and a failure goes to
 * FeatureResourceErrorHandler, which only logs.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

/**
 * 获取特征资源
 */
suspend fun CreateHugVideoViewModel.fetchFeatureResource(demoType: Int, keyword: String) {
    val api = Api.withOther(DreamVidApi::class.java)
    api.getFeatureMaterial(demoType, keyword)
        .successFun(FeatureResourceHandler(this))
        .error(FeatureResourceErrorHandler())
}

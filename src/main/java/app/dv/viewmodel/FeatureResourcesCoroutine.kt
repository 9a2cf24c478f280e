/*
 * Fetches feature materials for one material type and id. A successful result goes to
 * FeatureResourcesHandler, which writes it into the view model, and an error goes to
 * FeatureResourcesErrorHandler, which only logs it.
 */
package app.dv.viewmodel

import com.ellerix.kidsguard.net.Api
import com.ellerix.kidsguard.net.error
import com.ellerix.kidsguard.net.successFun
import com.ellerix.main.dv.api.DreamVidApi

/**
 * [CreatePixverseVideoViewModel.getFeatureResources]
 */
internal class FeatureResourcesCoroutine(
    private val materialType: Int,
    private val materialId: String,
    private val viewModel: CreatePixverseVideoViewModel
) {
    suspend operator fun invoke() {
        Api.withOther(DreamVidApi::class.java)
            .getFeatureMaterial(materialType, materialId)
            .successFun(FeatureResourcesHandler(viewModel))
            .error(FeatureResourcesErrorHandler)
    }
}

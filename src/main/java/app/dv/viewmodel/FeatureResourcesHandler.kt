/*
 * Handles a successful feature-material request by logging the result and publishing its list to
 * the view model's featureMaterials.
 */
package app.dv.viewmodel

import app.bean.AppLogger
import com.ellerix.main.dv.bean.FeatureMaterialList

/**
 * getFeatureResources 的成功回调，结果为空时也会写入 null
 */
internal class FeatureResourcesHandler(private val viewModel: CreatePixverseVideoViewModel) :
    (FeatureMaterialList?) -> Unit {

    override fun invoke(resource: FeatureMaterialList?) {
        applyResources(resource)
    }

    private fun applyResources(resource: FeatureMaterialList?) {
        AppLogger.d("CreatePixverseVideoViewModel", "resource = $resource")

        // A null result sets featureMaterials to null, which clears any list shown before.
        viewModel.featureMaterials.value = resource?.list
    }
}

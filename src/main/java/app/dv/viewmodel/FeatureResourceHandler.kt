/*
 * Logs a successful feature-material response and publishes its list on featureMaterials; a null
 * response publishes null in place of the previous list.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.FeatureMaterialList
import app.bean.AppLogger

/**
 * 获取特征资源处理
 * 类型：(FeatureMaterialList?) -> Unit
 */
class FeatureResourceHandler(private val viewModel: CreateHugVideoViewModel) : (FeatureMaterialList?) -> Unit {
    
    override fun invoke(resource: FeatureMaterialList?) {
        AppLogger.d("CreateHugVideoViewModel", "resource = $resource")
        viewModel.featureMaterials.value = resource?.list
    }
}

/*
 * Maps recommended features into FeatureFunctionBean items and publishes them on the view model's
 * functions stream; the object serves as a (ListRecommendFeatures?) -> Unit callback, with invoke
 * delegating.
 */
package app.dv.viewmodel

import androidx.lifecycle.MutableLiveData
import com.ellerix.main.dv.bean.FeatureFunctionBean
import com.ellerix.main.dv.bean.ListRecommendFeatures

/**
 * 将推荐功能列表转换为 FeatureFunctionBean 列表并写入 functionsLive
 */
class ConvertFeaturesLambda(private val viewModel: DvMainViewModel) : (ListRecommendFeatures?) -> Unit {
    override fun invoke(features: ListRecommendFeatures?) {
        convertFeatures(features)
    }

    /**
     * A null features object or null list yields null, which is still posted and replaces earlier
     * data; null name, image, video and thumbnail become empty strings.
     */
    fun convertFeatures(features: ListRecommendFeatures?) {
        // 对list的item进行数据转化
        val functions = features
            ?.list
            ?.map {
                FeatureFunctionBean().apply {
                    id = it.id.toInt()
                    name = it.name ?: ""
                    image = it.image ?: ""
                    video = it.video ?: ""
                    thumbnail = it.thumbnail ?: ""
                    type = it.type.toInt()
                    param = it.param
                }
            }

        (viewModel.functionsLive as MutableLiveData<List<FeatureFunctionBean>?>).value = functions
    }
}

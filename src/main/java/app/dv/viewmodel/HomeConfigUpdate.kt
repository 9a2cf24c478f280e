/*
 * Applies a fetched home config to DvMainViewModel once per pending request. It filters each
 * category's features by status and app version, and rebuilds the home list. It then switches to
 * the main dispatcher to publish the list, and afterwards replaces the stored custom materials.
 * The homeConfigPending flag gates the whole run, so only a call that finds it set does any work.
 * The view model's featureCategories, tempFeatureList and bannerList are cleared and refilled
 * here, and filtering may set CodeTable.pageConfigBean.
 */
package app.dv.viewmodel

import android.content.pm.PackageInfo
import android.util.Log
import com.ellerix.main.App
import com.ellerix.main.dv.bean.ConfigBean
import com.ellerix.main.dv.bean.FeatureCategoryBean
import com.ellerix.main.dv.bean.FeatureFunctionBean
import app.bean.AppDatabaseHolder
import app.bean.AppLogger
import app.support.VersionUtils
import app.util3.CodeTable
import app.util3.PackageVersionChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeConfigUpdate(private val viewModel: DvMainViewModel) {
    suspend operator fun invoke(bean: ConfigBean?) {
        AppLogger.log(viewModel.TAG,"getFeatures $bean")
        // A null bean returns before the flag is read, so the pending request stays open.
        // Otherwise getAndSet clears the flag in one step, letting only one caller past.
        if (bean == null || !viewModel.homeConfigPending.getAndSet(false)) {
            AppLogger.log(viewModel.TAG,"getHomeConfig: 当前首页已经有数据，不更新")
            return
        }
        Log.d(viewModel.TAG, "getHomeConfig: 当前列表数据不相同，执行更新方法")
        // The flag is already cleared at this point, so a config missing banners or features_list
        // ends the pending request without any update.
        val banners = bean.banners ?: return
        val features_list = bean.features_list ?: return

        viewModel.featureCategories.clear()
        // The categories are added before filtering, and their features lists are trimmed in place
        // below.
        viewModel.featureCategories.addAll(features_list)

        val packManager = App.instance.packageManager
        val packageName = App.instance.packageName
        // The installed app's versionName is the version every feature check below compares
        // against.
        val packageInfo: PackageInfo = packManager.getPackageInfo(packageName, 0)
        val packageVersion: String = packageInfo.versionName

        AppLogger.log(viewModel.TAG,"packageVersion = $packageVersion")

        // A feature is kept only if its android_current_version does not block this version, its
        // status is 1, and min_version is empty or not above packageVersion. The versions are
        // compared part by part as numbers.
        for (bean in features_list) {
            val filterFeatures = mutableListOf<FeatureFunctionBean>()
            for (featureFunctionBean in bean.features) {
                if (PackageVersionChecker.isVersionConfigured(
                        featureFunctionBean.android_current_version,
                        packageVersion
                    )) {
                    //当期版本配置屏蔽
                    continue
                }
                if (featureFunctionBean.status == 1) {
                    if (featureFunctionBean.min_version.isNullOrEmpty() || !(
                                VersionUtils.isNewerVersion(featureFunctionBean.min_version, packageVersion)
                                )) {
                        // If several kept features have the extend-video type, the last one in
                        // loop order sets CodeTable.pageConfigBean.
                        filterFeatures.add(featureFunctionBean)
                        // The video-extend feature's page config, which the Library's and the player's extend open.
                        if (featureFunctionBean.type == CodeTable.getExtendVideoType()) CodeTable.pageConfigBean = featureFunctionBean.pageConfigBean
                    }
                }
            }
            // Clearing and refilling keeps the same features list object, so anything already
            // holding it sees the filtered result.
            bean.features.clear()
            bean.features.addAll(filterFeatures)
        }

        // The list is rebuilt from scratch below, so a repeat run never appends to old rows.
        viewModel.tempFeatureList.clear()

        viewModel.bannerList.clear()
        viewModel.bannerList.addAll(banners)

        //判断是否开启图生视频
        var tempOpen = true
        for (bean1 in features_list) {
            // Any category named i2v with status 0 turns this off, wherever it sits in the list.
            // Status is read on the category, not on its features.
            if (bean1.name == "i2v" && bean1.status == 0) {
                tempOpen = false
            }
        }
        AppLogger.log(viewModel.TAG,"getHomeConfig: tempOpen = $tempOpen")
        for (it in features_list) {
            val features = it.features
            // Categories left with no features after filtering are skipped and never reach
            // tempFeatureList. The first feature alone decides the layout of the whole category.
            if (features.getOrNull(0) != null) {
                val featureFunctionBean = features.getOrNull(0)!!
                AppLogger.log(viewModel.TAG,"category name is ${it.name},layout_type is ${featureFunctionBean.layout_type}")
                // Layout 4 regroups the features into rows of up to five. For example, 12 features
                // give lastIndex 11, so c runs 0, 5 and 10, and the rows hold 5, 5 and 2 items.
                if (featureFunctionBean.layout_type == 4) {
                    // A new category is built so that the original in featureCategories keeps its
                    // flat features list. Only id, name, playState, min_version and status carry
                    // over.
                    val newCategoryBean = FeatureCategoryBean()
                    newCategoryBean.features = ArrayList()
                    newCategoryBean.id = it.id
                    newCategoryBean.name = it.name
                    newCategoryBean.playState = it.playState
                    newCategoryBean.min_version = it.min_version
                    newCategoryBean.status = it.status

                    val features = it.features
                    val lastIndex = features.lastIndex
                    AppLogger.log(viewModel.TAG,"lastIndex =$lastIndex")
                    for (c in 0..lastIndex step 5) {
                        AppLogger.log(viewModel.TAG,"index = $c")
                        // Each row is a synthetic feature with status 1, an empty image and layout
                        // 4, holding the real features in subList.
                        val newFeatureFunctionBean = FeatureFunctionBean()
                        newFeatureFunctionBean.status = 1
                        newFeatureFunctionBean.image = ""
                        newFeatureFunctionBean.layout_type = featureFunctionBean.layout_type
                        // getOrNull yields null past the end, which is how the last row comes out
                        // short.
                        val str1 = it.features.getOrNull(c)
                        val str2 = it.features.getOrNull(c + 1)
                        val str3 = it.features.getOrNull(c + 2)
                        val str4= it.features.getOrNull(c + 3)
                        val str5 =it.features.getOrNull(c + 4)
                        if (str1 != null) {
                            newFeatureFunctionBean.subList.add(str1)
                        }
                        if (str2 != null) {
                            newFeatureFunctionBean.subList.add(str2)
                        }
                        if (str3 != null) {
                            newFeatureFunctionBean.subList.add(str3)
                        }
                        if (str4 != null) {
                            newFeatureFunctionBean.subList.add(str4)
                        }
                        if (str5 != null) {
                            newFeatureFunctionBean.subList.add(str5)
                        }
                        newCategoryBean.features.add(newFeatureFunctionBean)
                    }
                    val newCategoryBean1 = newCategoryBean.features.getOrNull(0)
                    AppLogger.log(viewModel.TAG,"subList size is ${newCategoryBean1?.subList}")
                    viewModel.tempFeatureList.add(newCategoryBean)
                } else {
                    viewModel.tempFeatureList.add(it)
                }
            }
        }
        AppLogger.log(viewModel.TAG,"tempFeatureList is ${viewModel.tempFeatureList}")
        // HomeConfigApply sets LiveData values, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            // tempOpen is passed as 1 when open and 0 when closed.
            viewModel.HomeConfigApply(if (tempOpen) 1 else 0, banners)
        }
        // This runs after the main-thread apply, back on the caller's context. Each table is wiped
        // before the new rows go in, so an empty list leaves the table empty.
        run {
            //加载自定义素材
            //初始化数据
            val mMaterialDao = AppDatabaseHolder.materialDatabase().customMaterialDao()
            mMaterialDao.deleteAll()
            for (customMaterial in bean.custom_material) {
                val mMaterialDao = AppDatabaseHolder.materialDatabase().customMaterialDao()
                mMaterialDao.insert(customMaterial)
            }

            val mBgMaterialDao = AppDatabaseHolder.bgMaterialDatabase().customBgMaterialDao()
            mBgMaterialDao.deleteAll()
            for (customBgMaterial in bean.custom_bg_material) {
                val mMaterialDao = AppDatabaseHolder.bgMaterialDatabase().customBgMaterialDao()
                mMaterialDao.insert(customBgMaterial)
            }
        }

    }
}

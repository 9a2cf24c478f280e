/*
 * Sets the home mode and publishes a copy of tempFeatureList and the given banners to LiveData.
 */
package app.dv.viewmodel

import com.ellerix.main.dv.bean.BannerBean

/**
 * 更新首页的banner与列表数据档
 */
fun DvMainViewModel.HomeConfigApply(homeModeState: Int, listSource: List<BannerBean>) {
    this.homeModeState.set(homeModeState)
    featuresLiveData.value = ArrayList(tempFeatureList)
    bannersLiveData.value = listSource
}

package app.dv.viewmodel

import com.ellerix.main.dv.bean.BannerBean

/**
 * 更新首页的banner与列表数据档
 */
fun DvMainViewModel.HomeConfigApply(homeModeState: Int, listSource: List<BannerBean>) {
    this.homeModeState.set(homeModeState)
    homeModeLiveData.value = homeModeState
    // Banner mode comes from the view model, not from the arguments.
    bannerLiveData.value = bannerModeValue
    bannerListLiveData.value = listSource
}

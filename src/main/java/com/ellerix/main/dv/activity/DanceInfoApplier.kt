package com.ellerix.main.dv.activity

import com.ellerix.main.dv.bean.DanceInfoBean
import util.LogUtils

/**
 * Applies the fetched dance-info list to the activity state (list copy,
 * default selection, and adapter refresh).
 */
suspend fun CreateDanceActivity.applyDanceInfos(list: List<DanceInfoBean>) {
    loadingDialog.dismiss()
    LogUtils.d("CreateDanceActivity", "danceInfos = $danceInfos")
    danceInfos.clear()
    danceInfos.addAll(list)
    // Empty input returns here, so the indexing below never runs.
    if (danceInfos.isEmpty()) {
        danceInfoAdapter?.notifyDataSetChanged()
        return
    }

    // The index comes from list but is used on danceInfos, which holds the same items in the same
    // order.
    val defaultIndex = getDefaultIndex(list)

    setCurrentDanceInfoPosition(defaultIndex)
    setDanceInfo(danceInfos[defaultIndex])
    danceInfoAdapter?.notifyDataSetChanged()

    // Start the item animation once the list has had time to lay out.
    binding.rvDance.postDelayed({ updateAnimation(binding.rvDance) }, 500L)
}

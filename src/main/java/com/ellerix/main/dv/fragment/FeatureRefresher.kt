/*
 * Runs a fixed refresh sequence on a CreateFragment: handle a deep link and wire click handlers,
 * then play the first two features, refresh their list rows, and save to the database.
 */
package com.ellerix.main.dv.fragment

import app.bean.AppLogger
import kotlinx.coroutines.delay

internal class FeatureRefresher(private val fragment: CreateFragment) {

    suspend fun run(){
        fragment.jumpDeepLink()
        fragment.setFunClick()

        // With no features it stops here; with only one, just row 0 is played and refreshed.
        val video = fragment.features.getOrNull(0) ?: return
        fragment.categoryPlay(video)
        fragment.mBinding.rvFun.adapter?.notifyItemChanged(0, -1)

        val audio = fragment.features.getOrNull(1) ?: return
        fragment.categoryPlay(audio)

        // A half-second pause comes before row 1 is refreshed and the list scrolls to the top.
        delay(500L)

        AppLogger.logI("CreateFragment", "observe: notifyItemChanged")
        fragment.mBinding.rvFun.adapter?.notifyItemChanged(1, -1)
        fragment.mBinding.rvFun.scrollToPosition(0)
        fragment.insertDataToDatabase()
    }
}

package com.ellerix.main.dv.activity

import app.config.AppConfig
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.fragment.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast

/** Add time to a finished video of the library, as its row's add-time button opens it: an empty prompt is refused, a prompt extends the video. */
@RunWith(RobolectricTestRunner::class)
class AddTimeActivityTest {
    @Test
    fun aPromptExtendsAFinishedVideo() {
        onMainScreen("addtime@example.com", 500) { main ->
            // A video the account made before from a clip (video to video)
            val clip = mapOf("video" to AppRun.server.baseUrl + "/static/v.mp4")
            runBlocking { Api.with(DreamVidApi::class.java).generatePixverse("A cat", "", null, 301, 1, clip) }
            val vm = getDvMainViewModelInstance()
            waitFor { vm.loadJobs(1); vm.jobListLiveData.value.orEmpty().any { it.status == 1 } }
            // What the device's player reads from a clip
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
            AddTimeActivity.openReGeneratePage(main, vm.jobListLiveData.value!!.first { it.status == 1 })
            val screen = AppRun.next(main, AddTimeActivity::class.java)
            val before = AppRun.server.coinsOf("addtime@example.com")!!

            screen.binding.etPrompt.setText(" ")
            screen.binding.tvAddTime.performClick()
            assertEquals(screen.getString(R.string.promptEmpty), ShadowToast.getTextOfLatestToast())

            screen.binding.etPrompt.setText("The cat jumps")
            screen.binding.tvAddTime.performClick()
            waitFor(60, 500) { screen.binding.tvResult.text == screen.getString(R.string.success) }
            assertEquals(before - AppConfig.duomiPrice, AppRun.server.coinsOf("addtime@example.com"))
        }
    }
}

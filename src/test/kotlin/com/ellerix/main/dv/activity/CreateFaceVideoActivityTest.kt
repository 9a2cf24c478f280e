/*
 * Runs the face-swap flow from the main screen. Feature card 9 opens the template list, and its
 * first row opens the swap screen. A picked photo goes through the crop hand-off, and generating
 * must show the success panel and charge exactly AppConfig.mergeVideoFacePrice. A second test
 * pulls the template list to refresh and checks that its row count stays the same.
 */
package com.ellerix.main.dv.activity

import android.view.View
import app.config.AppConfig
import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer

/** Face swap from its card: a face, cropped, swapped into the first template video; the result is shown and paid for. */
@RunWith(RobolectricTestRunner::class)
class CreateFaceVideoActivityTest {
    @Test
    fun aCroppedFaceSwappedIntoATemplateBecomesAVideo() {
        onMainScreen("face@example.com", 500) { main ->
            // A device's player reads the clip's length from the file
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
            tapFeature(main, 9)
            val templates = AppRun.next(main, FaceVideoTemplateActivity::class.java)
            // The row's view holder exists only after the list has loaded and been laid out, so
            // clicking before this wait would fail on the !! below.
            waitFor { templates.binding.rvVideo.findViewHolderForAdapterPosition(0) != null }
            templates.binding.rvVideo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val screen = AppRun.next(templates, CreateFaceVideoActivity::class.java)

            CreateFlow.answerCrop(screen, CreateFlow.pickPhoto(screen.cacheDir))

            waitFor { screen.binding.rvHeader.adapter!!.itemCount > 2 } // the cropped face joins the two sample faces, first
            screen.binding.tvGenerate.performClick()
            // The longer wait form is used because the swap must finish before lySuccess shows.
            // From 500 coins the balance must be 500 minus the price exactly.
            waitFor(60, 500) { screen.binding.lySuccess.visibility == View.VISIBLE }
            assertEquals(500 - AppConfig.mergeVideoFacePrice, AppRun.server.coinsOf("face@example.com"))
        }
    }

    @Test
    fun pullingToRefreshTheTemplatesShowsEachOnce() {
        onMainScreen("face2@example.com", 500) { main ->
            tapFeature(main, 9)
            val templates = AppRun.next(main, FaceVideoTemplateActivity::class.java)
            waitFor { templates.binding.rvVideo.findViewHolderForAdapterPosition(0) != null }
            val shown = templates.binding.rvVideo.adapter!!.itemCount
            // autoRefresh starts the reload as a user's pull would, and settle gives it time to
            // land before the rows are counted.
            templates.binding.refreshLayout.autoRefresh()
            AppRun.settle(3000)
            // A reload that added rows instead of replacing them would make the count grow, for
            // example from 10 to 20, and fail here.
            assertEquals(shown, templates.binding.rvVideo.adapter!!.itemCount)
        }
    }
}

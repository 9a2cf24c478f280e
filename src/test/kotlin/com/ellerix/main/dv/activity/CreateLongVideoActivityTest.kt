package com.ellerix.main.dv.activity

import android.app.Notification
import android.app.NotificationManager
import app.config.AppConfig
import app.util3.TrackUtil
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.fragment.LibraryVideoFragment
import com.ellerix.main.dv.fragment.find
import com.ellerix.main.dv.fragment.waitFor
import com.ellerix.main.dv.service.GenerateLongVideoService
import kotlinx.coroutines.Job
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A long video from the create tab: the story is cut into shots, each shot generated, and the shots merged into one video, which the Library lists once; no photo is refused, too few coins open the store, a blocked word is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateLongVideoActivityTest {
    private fun onLongScreen(email: String, coins: Int, job: DvMainActivity.(CreateLongVideoActivity) -> Unit) = onMainScreen(email, coins) { main ->
        val tab = CreateFlow.createTab(main)
        waitFor { tab.mBinding.vLongVideo.hasOnClickListeners() }
        tab.mBinding.vLongVideo.performClick()
        main.job(AppRun.next(main, CreateLongVideoActivity::class.java))
    }

    /** Picks a photo, generates the story and runs the service it starts until it stops; the success notice must show. */
    private fun generate(screen: CreateLongVideoActivity, story: String) {
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        screen.binding.etPrompt.setText(story)
        screen.binding.vGenerate.performClick()

        val app = RuntimeEnvironment.getApplication()
        waitFor { shadowOf(app).peekNextStartedService() != null }
        val service = Robolectric.buildService(GenerateLongVideoService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        waitFor(120, 500) { shadowOf(service).isStoppedBySelf }
        val done = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.map { it.extras.getString(Notification.EXTRA_TEXT) }
        assertTrue(done.toString(), app.getString(R.string.long_video_generate_success) in done)
    }

    @Test
    fun aPhotoAndAStoryBecomeOneMergedVideo() = onLongScreen("long@example.com", 5000) { screen ->
        generate(screen, "A man walks to the sea. He waves.")
        assertTrue(AppRun.server.coinsOf("long@example.com")!! < 5000)

        // The Library lists the long video once, as its first shot's job, whose player plays the shots merged.
        mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
        val page = waitFor { supportFragmentManager.find<LibraryVideoFragment>()?.takeIf { it.list.singleOrNull()?.is_long_video == 1 } }
        page.mBinding.recycleView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        page.mBinding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = AppRun.next(this, PlayActivity::class.java)
        assertTrue(waitFor { play.getVm().currentPath.get().takeIf { it.isNotEmpty() } }.contains("merged_"))
    }

    @Test
    fun aOneShotStoryBecomesAVideo() = onLongScreen("long-one@example.com", 5000) { screen ->
        generate(screen, "A man walks to the sea.")
    }

    @Test
    fun noPhotoOrTooFewCoinsStartNothing() = onLongScreen("long-poor@example.com", 5) { screen ->
        screen.binding.etPrompt.setText("A man walks to the sea.")
        screen.binding.vGenerate.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(screen.getString(R.string.uploadImageTip), ShadowToast.getTextOfLatestToast())

        CreateFlow.pickPhoto(screen.cacheDir, 0)
        screen.binding.vGenerate.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService())
    }

    /** The check labels a blocked word "sensitive", which the app refuses only where its install source names that label. */
    @Test
    fun aBlockedWordIsRefusedAndFreesTheScreen() = onLongScreen("long-blocked@example.com", 5000) { screen ->
        waitFor { TrackUtil.getTrackApi().coroutineContext[Job]!!.children.none() } // no read of the install source left to land after ours
        val source = AppConfig.abTestKey
        AppConfig.setSourceValue("sensitive")
        try {
            CreateFlow.pickPhoto(screen.cacheDir, 0)
            screen.binding.etPrompt.setText("A nude man walks to the sea.")
            screen.binding.vGenerate.performClick()
            waitFor { ShadowToast.getTextOfLatestToast() != null }
            assertEquals(screen.getString(R.string.sensitiveWordTip), ShadowToast.getTextOfLatestToast())
            assertFalse(screen.loadingDialog.isShowing)
            AppRun.settle(1000)
            assertEquals("5000", screen.binding.tvCoin.text.toString())
        } finally {
            AppConfig.setSourceValue(source)
        }
    }
}

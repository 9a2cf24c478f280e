/*
 * Runs the video-to-video flow from feature card 301. A real clip is posted as the picker would,
 * the trimmer the screen starts is run on that intent, and its result is handed back. Generating
 * is refused until a prompt is typed, then the job must be queued in the library and coins taken.
 */
package com.ellerix.main.dv.activity

import android.media.MediaMetadataRetriever
import app.event.AiVideoMsgEvent
import com.ellerix.main.R
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import trim.TrimActivity
import trim.TrimHelper
import java.io.File
import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.waitFor

/** Video to video from its card: a prompt is asked for; a trimmed clip and a prompt become a paid job in the library. */
@RunWith(RobolectricTestRunner::class)
class CreateNewVideoActivityTest {
    @Test
    fun aTrimmedClipAndAPromptBecomeAJobInTheLibrary() {
        onMainScreen("v2v@example.com", 500) { main ->
            tapFeature(main, 301)
            val screen = AppRun.next(main, CreateNewVideoActivity::class.java)

            val clip = File(screen.cacheDir, "clip.mp4").apply {
                // Builds a two-second 480x640 test clip with the ffmpeg command line, so ffmpeg
                // must be on the host's path. Its exit code is not checked.
                ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=480x640", "-pix_fmt", "yuv420p", path).start().waitFor()
            }
            // Posting AiVideoMsgEvent is how a picked video reaches the screen, and the screen
            // answers by starting the trimmer for a result.
            EventBus.getDefault().post(AiVideoMsgEvent(Picture(clip.path, clip.length(), PictureType.VIDEO, "", "")))
            val trimming = shadowOf(screen).nextStartedActivityForResult
            // The trimmer is built from the very intent the screen sent and finishes itself once
            // it has written the trimmed file.
            val trim = Robolectric.buildActivity(TrimActivity::class.java, trimming.intent).setup().get()
            waitFor { trim.isFinishing }
            // What the device's media retriever reads from the trimmed clip
            val trimmed = shadowOf(trim).resultIntent.getStringExtra(TrimHelper.EXTRA_PATH)!!
            // Robolectric's retriever reports nothing unless told, so the height 640 is registered
            // for the trimmed path, matching the 640 of the source clip.
            ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(trimmed), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "640")
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
            // Delivers the trimmer's own result code and intent back to the screen, as the system
            // would.
            shadowOf(screen).receiveResult(trimming.intent, shadowOf(trim).resultCode, shadowOf(trim).resultIntent)

            screen.binding.vGenerate.performClick()
            // The empty-prompt toast is read straight after the click, so this check must raise it
            // at once, before any request.
            assertEquals(screen.getString(R.string.prompt_empty), ShadowToast.getTextOfLatestToast())
            screen.binding.etPrompt.setText("Make it snow")
            screen.binding.vGenerate.performClick()

            queuedInLibrary(301)
            // Only a drop below 500 is asserted; the exact price is not pinned.
            assertTrue(AppRun.server.coinsOf("v2v@example.com")!! < 500)
        }
    }
}

/*
 * Runs photo into video on a signed-in main screen holding 500 coins. A feature card opens the
 * screen, and an event carries in a generated clip. The trim screen's result is handed back, and
 * then a photo and the generate button queue a job. The library must list that job, and the server
 * must have charged for it.
 */
package com.ellerix.main.dv.activity

import app.event.AiVideoMsgEvent
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import trim.TrimActivity
import java.io.File
import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.waitFor

/** Photo into video from its card: a clip, trimmed by the trimmer, and a photo become a paid job of the 8xx range (801) in the library. */
@RunWith(RobolectricTestRunner::class)
class PhotoIntoVideoActivityTest {
    @Test
    fun aTrimmedClipAndAPhotoBecomeAJobInTheLibrary() {
        onMainScreen("p2v@example.com", 500) { main ->
            tapFeature(main, 1401)
            val screen = AppRun.next(main, PhotoIntoVideoActivity::class.java)

            // ffmpeg on the test machine writes a two-second 320x240 test pattern, so the screen
            // gets a real video file.
            val clip = File(screen.cacheDir, "clip.mp4").apply {
                ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=320x240", "-pix_fmt", "yuv420p", path).start().waitFor()
            }
            // The posted event acts as the user's pick of the clip; the screen answers it by
            // starting the trimmer for a result.
            EventBus.getDefault().post(AiVideoMsgEvent(Picture(clip.path, clip.length(), PictureType.VIDEO, "", "")))
            val trimming = shadowOf(screen).nextStartedActivityForResult
            val trim = Robolectric.buildActivity(TrimActivity::class.java, trimming.intent).setup().get()
            waitFor { trim.isFinishing }
            // The trimmer's own result code and intent are delivered back to the screen, as its
            // finish would.
            shadowOf(screen).receiveResult(trimming.intent, shadowOf(trim).resultCode, shadowOf(trim).resultIntent)

            CreateFlow.pickPhoto(screen.cacheDir)
            screen.binding.vGenerate.performClick()

            queuedInLibrary(801)
            assertTrue(AppRun.server.coinsOf("p2v@example.com")!! < 500)
        }
    }
}

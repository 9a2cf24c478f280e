package com.ellerix.main.dv.activity

import app.event.AiAudioMsgEvent
import com.ellerix.main.R
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File
import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.waitFor

/** Lip-sync from the upload card: a cropped photo and a picked mp3 go up as lip-sync assets and become a talking-video job in the library, charged by its seconds. */
@RunWith(RobolectricTestRunner::class)
class UploadRecordActivityTest {
    @Test
    fun aPhotoAndAnAudioBecomeATalkingVideoJob() {
        onMainScreen("lipsync@example.com", 500) { main ->
            tapFeature(main, 201)
            val screen = AppRun.next(main, UploadRecordActivity::class.java)
            screen.binding.vGenerate.performClick()
            assertEquals(screen.getString(R.string.selectImageFirst), ShadowToast.getTextOfLatestToast())

            CreateFlow.answerCrop(screen, CreateFlow.pickPhoto(screen.cacheDir))

            val audio = File(screen.cacheDir, "voice.mp3").apply {
                ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=3", path).start().waitFor()
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(3000, 0))
            EventBus.getDefault().post(AiAudioMsgEvent(Picture(audio.path, audio.length(), PictureType.AUDIO, "", "")))
            waitFor { screen.binding.tvDuration.text.isNotEmpty() }

            screen.binding.vGenerate.performClick()
            queuedInLibrary(201)
            // Charged as the screen prices it: 3 s at the price config's hedra_v3_price a second.
            assertEquals(500 - 3 * app.config.AppConfig.getHedraV3Price(), AppRun.server.coinsOf("lipsync@example.com"))
        }
    }

    @Test
    fun aSecondPickedAudioReplacesTheFirstAndSetsThePrice() {
        // As on a device, a player takes a new source only once reset.
        ShadowMediaPlayer.setCreateListener { _, shadow -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE) }
        onMainScreen("lipsync2@example.com", 500) { main ->
            tapFeature(main, 201)
            val screen = AppRun.next(main, UploadRecordActivity::class.java)
            CreateFlow.answerCrop(screen, CreateFlow.pickPhoto(screen.cacheDir))
            for ((name, seconds) in listOf("first.mp3" to 3, "second.mp3" to 5)) {
                val audio = File(screen.cacheDir, name).apply {
                    ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=$seconds", path).start().waitFor()
                }
                ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(seconds * 1000, 0))
                EventBus.getDefault().post(AiAudioMsgEvent(Picture(audio.path, audio.length(), PictureType.AUDIO, "", "")))
                waitFor { screen.binding.tvDuration.text.toString() == "0${seconds}s" }
            }

            screen.binding.vGenerate.performClick()
            queuedInLibrary(201)
            // Charged for the second audio's 5 s, not the first one's 3 s.
            assertEquals(500 - 5 * app.config.AppConfig.getHedraV3Price(), AppRun.server.coinsOf("lipsync2@example.com"))
        }
    }
}

package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import app.event.AiAudioMsgEvent
import app.event.AiMsgEvent
import com.ellerix.main.R
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import java.io.File

/** Lip-sync (D13) from the upload card: a cropped photo and a picked mp3 go up as lip-sync assets and become a talking-video job in the library. */
@RunWith(RobolectricTestRunner::class)
class UploadRecordActivityTest {
    @Test
    fun aPhotoAndAnAudioBecomeATalkingVideoJob() {
        onMainScreen("lipsync@example.com", 500) { main ->
            tapFeature(main, 201)
            val screen = CreateFlow.next(main, UploadRecordActivity::class.java)
            screen.binding.vGenerate.performClick()
            assertEquals(screen.getString(R.string.selectImageFirst), ShadowToast.getTextOfLatestToast())

            val photo = File(screen.cacheDir, "me.jpg").apply {
                outputStream().use { Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            EventBus.getDefault().post(AiMsgEvent(Picture(photo.path, photo.length(), PictureType.PHOTO, "", "")))
            // The cropper writes the photo where the screen asked and answers with it
            val crop = shadowOf(screen).nextStartedActivityForResult
            val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            photo.copyTo(File(out.path!!), true)
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))

            val audio = File(screen.cacheDir, "voice.mp3").apply {
                ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "sine=d=3", path).start().waitFor()
            }
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(audio.path), ShadowMediaPlayer.MediaInfo(3000, 0))
            EventBus.getDefault().post(AiAudioMsgEvent(Picture(audio.path, audio.length(), PictureType.AUDIO, "", "")))
            CreateFlow.waitFor { screen.binding.tvDuration.text.isNotEmpty() }

            screen.binding.vGenerate.performClick()
            queuedInLibrary(201)
            assertTrue(CreateFlow.server.coinsOf("lipsync@example.com")!! < 500)
        }
    }
}

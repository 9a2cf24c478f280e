package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import app.config.AppConfig
import app.event.AiMsgEvent
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.yalantis.ucrop.UCrop
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import java.io.File

/** Face swap (D12) from its card: a face, cropped, swapped into the first template video; the result is shown and paid for. */
@RunWith(RobolectricTestRunner::class)
class CreateFaceVideoActivityTest {
    @Test
    fun aCroppedFaceSwappedIntoATemplateBecomesAVideo() {
        onMainScreen("face@example.com", 500) { main ->
            // A device's player reads the clip's length from the file
            ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
            tapFeature(main, 9)
            val templates = CreateFlow.next(main, FaceVideoTemplateActivity::class.java)
            CreateFlow.waitFor { templates.binding.rvVideo.findViewHolderForAdapterPosition(0) != null }
            templates.binding.rvVideo.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val screen = CreateFlow.next(templates, CreateFaceVideoActivity::class.java)

            val photo = File(screen.cacheDir, "me.jpg").apply {
                outputStream().use { Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            EventBus.getDefault().post(AiMsgEvent(Picture(photo.path, photo.length(), PictureType.PHOTO, "", "")))
            // The cropper writes the face where the screen asked and answers with it
            val crop = shadowOf(screen).nextStartedActivityForResult
            val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
            photo.copyTo(File(out.path!!), true)
            shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))

            CreateFlow.waitFor { screen.binding.rvHeader.adapter!!.itemCount > 2 } // the cropped face joins the two sample faces, first
            screen.binding.tvGenerate.performClick()
            CreateFlow.waitFor(60) { screen.binding.lySuccess.visibility == View.VISIBLE }
            assertEquals(500 - AppConfig.mergeVideoFacePrice, CreateFlow.server.coinsOf("face@example.com"))
        }
    }
}

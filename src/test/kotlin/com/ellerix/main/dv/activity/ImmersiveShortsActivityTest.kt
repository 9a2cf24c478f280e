package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import app.event.AiMsgEvent
import com.ellerix.main.R
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Reference video (D11) from the create tab's button: a prompt is asked for; a picked photo and a prompt go up and become a paid job. */
@RunWith(RobolectricTestRunner::class)
class ImmersiveShortsActivityTest {
    @Test
    fun aPhotoAndAPromptBecomeAReferenceVideoJob() = onMainScreen("refer@example.com", 500) { main ->
        CreateFlow.createTab(main).mBinding.vReferGenVideo.performClick()
        val screen = CreateFlow.next(main, ImmersiveShortsActivity::class.java)

        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.prompt_empty), ShadowToast.getTextOfLatestToast())

        val photo = File(screen.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        EventBus.getDefault().post(AiMsgEvent(Picture(photo.path, photo.length(), PictureType.PHOTO, "", "")))
        screen.binding.etPrompt.setText("The person walks in a city")
        screen.binding.vGenerate.performClick()

        CreateFlow.waitFor(60) { CreateFlow.server.coinsOf("refer@example.com")!! < 500 }
        CreateFlow.waitFor { screen.binding.vGenerate.isEnabled }
    }
}

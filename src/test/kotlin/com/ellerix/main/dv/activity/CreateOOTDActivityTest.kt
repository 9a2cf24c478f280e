package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import android.view.View
import app.event.AiMsgEvent
import com.ellerix.main.R
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Outfit video (D7) from the create tab's card. */
@RunWith(RobolectricTestRunner::class)
class CreateOOTDActivityTest {
    private fun onOutfitScreen(email: String, coins: Int, job: (CreateOOTDActivity) -> Unit) = onMainScreen(email, coins) { main ->
        tapFeature(main, 1301)
        job(CreateFlow.next(main, CreateOOTDActivity::class.java))
    }

    private fun pick(screen: CreateOOTDActivity) {
        val photo = File(screen.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        EventBus.getDefault().post(AiMsgEvent(Picture(photo.path, photo.length(), PictureType.PHOTO, "", "")))
    }

    @Test
    fun aPhotoInTheChosenOutfitBecomesAFinishedVideo() = onOutfitScreen("ootd@example.com", 500) { screen ->
        pick(screen)
        screen.binding.vGenerate.performClick()
        CreateFlow.waitFor(60) { screen.binding.tvResult.text == screen.getString(R.string.result_success) }
        assertEquals(View.VISIBLE, screen.binding.lySuccess.visibility)
        assertTrue(CreateFlow.server.coinsOf("ootd@example.com")!! < 500)
    }

    @Test
    fun withoutAPhotoItAsksForOneAndShortOfCoinsItOpensTheStore() = onOutfitScreen("ootd-poor@example.com", 0) { screen ->
        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.please_upload_image), ShadowToast.getTextOfLatestToast())

        pick(screen)
        screen.binding.vGenerate.performClick()
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(0, CreateFlow.server.coinsOf("ootd-poor@example.com"))
    }
}

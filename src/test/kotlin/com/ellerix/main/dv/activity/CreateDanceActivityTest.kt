package com.ellerix.main.dv.activity

import android.graphics.Bitmap
import app.event.AiMsgEvent
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Dance video (D6) from the create tab's card: a photo and the first dance become a job in the library, paid for. */
@RunWith(RobolectricTestRunner::class)
class CreateDanceActivityTest {
    @Test
    fun aPhotoBecomesADanceJobInTheLibrary() = onMainScreen("dance@example.com", 500) { main ->
        tapFeature(main, 701)
        val screen = CreateFlow.next(main, CreateDanceActivity::class.java)
        CreateFlow.waitFor { screen.currentDanceInfo != null && screen.needCoins > 0 }

        screen.binding.ivToselect.performClick()
        val photo = File(screen.cacheDir, "me.jpg").apply {
            outputStream().use { Bitmap.createBitmap(64, 96, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        }
        EventBus.getDefault().post(AiMsgEvent(Picture(photo.path, photo.length(), PictureType.PHOTO, "", "")))
        screen.binding.vGenerate.performClick()

        queuedInLibrary(701)
        assertEquals(500 - screen.needCoins, CreateFlow.server.coinsOf("dance@example.com"))
    }
}

package com.kelin.photoselector

import android.app.Activity
import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.event.AiMsgEvent
import com.kelin.photoselector.activity.PhotoSelectorWithTabsActivity
import com.kelin.photoselector.model.ImageProcess
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoSelectorTest {
    private val context = RuntimeEnvironment.getApplication()

    private fun model(process: ImageProcess) =
        ImagePsModel(0, "", process.name, "", "", 2000, 10, 4.0, 16, "", "")

    private fun picture(path: String) = Picture(path, 1024, PictureType.PHOTO, "", "")

    @Test
    fun aPickOpensTheSelectorAndHandsBackTheAnnouncedPhotoForItsSlot() {
        PhotoSelector.init(context, "com.ellerix.ultrarepairandroid.fileprovider")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<Photo>()
        PhotoSelector.openPhotoSelectorSingle(host, model(ImageProcess.pictureToHugTwo)) { picked += it }

        assertEquals(PhotoSelectorWithTabsActivity::class.java.name, shadowOf(host).nextStartedActivity.component?.className)
        val rejected = AiMsgEvent(picture("/sdcard/DCIM/a.gif")).apply { isSuccess = false }
        EventBus.getDefault().post(rejected)
        val accepted = AiMsgEvent(picture("/sdcard/DCIM/b.jpg"))
        EventBus.getDefault().post(accepted)

        assertEquals(listOf("/sdcard/DCIM/b.jpg"), picked.map { it.uri })
        assertEquals(1, accepted.type)
    }
}

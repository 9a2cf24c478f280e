package com.ellerix.main.dv.activity

import android.app.Activity
import android.content.Intent
import app.util3.PageUtil
import com.ellerix.main.AppRun
import com.ellerix.main.dv.fragment.CreateFragment
import com.ellerix.main.dv.fragment.openMain
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.dv.fragment.waitFor
import org.robolectric.Shadows.shadowOf

/** The create-video tests' start: the server stand-in as the app's host, an account with coins signed in through the app's own login, the main screen and the create tab. */
object CreateFlow {
    /** PageUtil drops a card's tap within a second (wall clock) of the last open, which may be an earlier test's. */
    fun forgetLastOpen() = PageUtil::class.java.getDeclaredField("lastOpenTime").apply { isAccessible = true }.setLong(null, 0)

    /** Signs an account holding [coins] in as the login screen does and opens the main screen on the create tab. */
    fun mainScreen(email: String, coins: Int): DvMainActivity {
        AppRun.server
        forgetLastOpen()
        signedIn(email, trialCoins = false)
        AppRun.server.grantCoins(email, coins)
        val main = openMain().get()
        waitFor { com.ellerix.main.model.UserManager.coinMLD.value == coins.toLong() }
        return main
    }

    fun createTab(main: DvMainActivity) =
        main.supportFragmentManager.findFragmentByTag("com.ellerix.main.dv.fragment.CreateFragment") as CreateFragment

    /** Announces a photo picked into [slot] of the open screen (the first, 0, where none is given: the picker's slot may be an earlier test's), as the photo picker does; gives the file it wrote. */
    fun pickPhoto(dir: java.io.File, slot: Int? = null): java.io.File {
        val photo = java.io.File(dir, "pick${slot ?: ""}.jpg").apply {
            outputStream().use { android.graphics.Bitmap.createBitmap(64, 96, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, it) }
        }
        org.greenrobot.eventbus.EventBus.getDefault().post(app.event.AiMsgEvent(com.kelin.photoselector.model.Picture(photo.path, photo.length(), com.kelin.photoselector.model.PictureType.PHOTO, "", "")).apply { type = slot ?: 0 })
        return photo
    }

    /** Answers the crop that [screen] asked of uCrop, as the cropper does: [photo] written where the screen asked, and that address handed back. */
    fun answerCrop(screen: Activity, photo: java.io.File) {
        val crop = shadowOf(screen).nextStartedActivityForResult
        val out = crop.intent.getParcelableExtra<android.net.Uri>(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(java.io.File(out.path!!), true)
        shadowOf(screen).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(com.yalantis.ucrop.UCrop.EXTRA_OUTPUT_URI, out))
    }

    /** Runs [start] and waits until the library's job list shows a finished video of a job that was not in it before. */
    fun finishesInLibrary(start: () -> Unit) {
        val library = getDvMainViewModelInstance().jobListLiveData
        val before = library.value.orEmpty().map { it.id }.toSet()
        start()
        waitFor(60, 500) { library.value.orEmpty().any { it.id !in before && it.status == 1 && !it.video.isNullOrEmpty() } }
    }
}

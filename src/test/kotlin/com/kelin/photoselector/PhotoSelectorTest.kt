/*
 * Checks single photo picking in PhotoSelector under a plain Application. openLocalPage
 * initialises the selector, opens it from a bare Activity, and builds the started
 * PhotoSelectorWithTabsActivity. It then selects the first tab and returns the one AlbumFragment2.
 * load shows the page's loading dialog and hands a PictureTarget an 800x600 bitmap directly, then
 * drains the main looper. A jpg for pictureToPixverse reaches the opener's callback and finishes
 * the selector. A gif for pictureToHugTwo is refused: the limits dialog shows, loading hides,
 * nothing is picked and the selector stays open.
 */
package com.kelin.photoselector

import android.app.Activity
import android.app.Application
import android.graphics.Bitmap
import com.google.android.material.tabs.TabLayout
import com.ellerix.main.R
import com.kelin.photoselector.activity.PhotoSelectorWithTabsActivity
import com.kelin.photoselector.model.ImageProcess
import com.kelin.photoselector.model.ImagePsModel
import com.kelin.photoselector.model.Photo
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import com.kelin.photoselector.ui.AlbumFragment2
import com.kelin.photoselector.ui.PictureTarget
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A single photo pick: the selector opens, its local page checks the loaded photo against the model and answers the opener. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoSelectorTest {
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Only the process name changes between tests, so any difference in outcome comes from the
     * process and the picked path.
     */
    private fun model(process: ImageProcess) =
        ImagePsModel(0, "", process.name, "", "", 2000, 10, 4.0, 16, "limits", "")

    /** Opens the selector as a screen does and returns its local page and what the opener got. */
    private fun openLocalPage(model: ImagePsModel): Triple<PhotoSelectorWithTabsActivity, AlbumFragment2, MutableList<Photo>> {
        // init has to run before openPhotoSelectorSingle, which is given the file provider
        // authority here.
        PhotoSelector.init(context, "com.ellerix.ultrarepairandroid.fileprovider")
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val picked = mutableListOf<Photo>()
        // The callback collects what the selector returns, so picked stays empty when a photo is
        // refused.
        PhotoSelector.openPhotoSelectorSingle(host, model) { picked += it }
        // Robolectric records the started intent instead of launching it, so the selector screen
        // is built from this intent.
        val intent = shadowOf(host).nextStartedActivity
        val selector = Robolectric.buildActivity(PhotoSelectorWithTabsActivity::class.java, intent).setup().get()
        selector.findViewById<TabLayout>(R.id.tab_layout).getTabAt(0)!!.select()
        // Idling runs the tab's pending fragment work, and single() then fails if there is not
        // exactly one AlbumFragment2.
        ShadowLooper.idleMainLooper()
        val page = selector.supportFragmentManager.fragments.filterIsInstance<AlbumFragment2>().single()
        return Triple(selector, page, picked)
    }

    private fun load(model: ImagePsModel, page: AlbumFragment2, path: String) {
        // The dialog is shown first so the refused case can check that the page dismissed it.
        page.loadingDialog.show()
        // Calling onResourceReady with a null transition delivers the bitmap as a finished Glide
        // load would, without loading any file.
        PictureTarget(model, Picture(path, 1024, PictureType.PHOTO, "", ""), page)
            .onResourceReady(Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888), null)
        // Draining the looper runs the callbacks the target posted to the main thread.
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun anAcceptedPhotoReachesTheOpenerAndClosesTheSelector() {
        val model = model(ImageProcess.pictureToPixverse)
        val (selector, page, picked) = openLocalPage(model)
        load(model, page, "/sdcard/DCIM/b.jpg")

        // The photo's uri is the path given to load, unchanged.
        assertEquals(listOf("/sdcard/DCIM/b.jpg"), picked.map { it.uri })
        assertTrue(selector.isFinishing)
    }

    @Test
    fun aPhotoInAFormatTheModelRefusesShowsTheLimitsAndKeepsTheSelectorOpen() {
        val model = model(ImageProcess.pictureToHugTwo)
        val (selector, page, picked) = openLocalPage(model)
        // Only the model's process and the .gif path differ from the accepted case, and the same
        // bitmap is now refused.
        load(model, page, "/sdcard/DCIM/a.gif")

        assertTrue(picked.isEmpty())
        assertTrue(page.limitDialog.isShowing)
        assertFalse(page.loadingDialog.isShowing)
        assertFalse(selector.isFinishing)
    }
}

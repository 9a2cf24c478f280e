/*
 * Drives the Library tab's photo page against a LocalServer that the app uses as its host. Two
 * image jobs are created and polled through DreamVidApi, and the page must then list both.
 * Deleting the first row through the confirm dialog must leave only the second job, both on the
 * page and on the server. Tapping the remaining row must start CreatePhotoResultActivity with that
 * job. After a recreate, the result's PictureSuccessFragment must still ask Glide for the job's
 * first result URL.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.net.HostOverride
import app.ui.NoteDialog
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.activity.CreatePhotoResultActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.ImageJobInfo
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.LocalServer

/** My photos: the Library tab's photo page lists the stand-in's photo jobs, deletes one and opens another's result. */
@RunWith(RobolectricTestRunner::class)
class LibraryPhotoFragmentTest {
    private val server = LocalServer().start().useAsAppHost()

    @After
    fun stop() { closeMains(); server.stop(); System.clearProperty(HostOverride.PROPERTY) }

    @Test
    fun thePhotoPageListsDeletesAndOpensMyPhotos() {
        signedIn("lou@example.com")
        val api = Api.with(DreamVidApi::class.java)
        // Made and finished: each look at a job moves it on.
        runBlocking { repeat(2) { val id = api.generateLeonardo("a cat $it", "1:1", 1, "1K").data!!.id; repeat(2) { api.queryImageJob(id) } } }
        val main = openMain().get()
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
        // The waitFor returns the tvImage view once the LibraryFragment has a view, and clicking
        // it switches to the photo page.
        waitFor { main.supportFragmentManager.find<LibraryFragment>()?.view?.findViewById<View>(R.id.tvImage) }.performClick()
        // A size of 2 matches the two generateLeonardo calls above, so this waits for both jobs to
        // load.
        val page = waitFor { main.supportFragmentManager.find<LibraryPhotoFragment>()?.takeIf { it.list.size == 2 } }
        // Measuring and laying out the list by hand makes RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns holders rather than null.
        val rows = page.requireView().findViewById<RecyclerView>(R.id.recycleView).apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        // The second job is taken before the delete, because removing row 0 shifts every position
        // down by one.
        val kept = page.list[1]
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        (ShadowDialog.getLatestDialog() as NoteDialog).vb.tvYes.performClick()
        waitFor { page.list.takeIf { it.size == 1 } }
        assertEquals(listOf(kept.id), runBlocking { api.queryAllImageJob(1, 10).data!!.list.map { it.id } })

        // The adapter changed after the delete, so the list is laid out again to bind position 0
        // to the kept job's row.
        rows.measure(0, 0); rows.layout(0, 0, 1080, 4000)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(CreatePhotoResultActivity::class.java.name, opened.component!!.className)
        // The job is passed as an ImageJobInfo parcelable under the "imageJobInfo" key.
        assertEquals(kept.id, opened.getParcelableExtra<ImageJobInfo>("imageJobInfo")!!.id)
        // Recreated (as on rotation), the pager's page is made again by the system and still loads its photo.
        val shown = Robolectric.buildActivity(CreatePhotoResultActivity::class.java, opened).setup().also { com.ellerix.main.dv.fragment.opened += it }.recreate().get()
        val photo = waitFor { shown.supportFragmentManager.find<PictureSuccessFragment>()?.view?.findViewById<ImageView>(R.id.picture) }
        // DrawableImageViewTarget reads back the Glide request stored on the view, so its text
        // naming the kept job's first result URL as model shows which image was loaded.
        assertTrue(DrawableImageViewTarget(photo).request.toString().contains("[model=${kept.result[0].url},"))
    }
}

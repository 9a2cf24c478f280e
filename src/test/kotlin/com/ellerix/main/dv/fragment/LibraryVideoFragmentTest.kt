package com.ellerix.main.dv.fragment

import android.os.Environment
import androidx.lifecycle.lifecycleScope
import app.core.JobPreferences
import app.net.HostOverride
import app.ui.NoteDialog
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.activity.CreateNewVideoActivity
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.activity.PlayActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Jobs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stub.LocalServer
import java.io.File

/** My videos: the Library tab lists the stand-in's video jobs and deletes one; one video opens from its row. */
@RunWith(RobolectricTestRunner::class)
class LibraryVideoFragmentTest {
    private val server = LocalServer().start().useAsAppHost()

    @After
    fun stop() { closeMains(); server.stop(); System.clearProperty(HostOverride.PROPERTY) }

    private fun openLibrary(): Pair<DvMainActivity, LibraryVideoFragment> {
        signedIn("vic@example.com")
        val api = Api.with(DreamVidApi::class.java)
        repeat(2) { runBlocking { api.generateKeLingOfficial("a fox $it", "${server.baseUrl}/static/fox$it.png", 801, 5) } }
        val main = openMain().get()
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
        val page = waitFor { main.supportFragmentManager.find<LibraryVideoFragment>()?.takeIf { it.list.size == 2 } }
        page.mBinding.recycleView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        return main to page
    }

    @Test
    fun theLibraryListsMyVideosAndDeleteRemovesOne() {
        val (_, page) = openLibrary()
        val kept = page.list[1].id
        val delete = { row: Int -> page.mBinding.recycleView.findViewHolderForAdapterPosition(row)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick() }
        // A row whose delete is cancelled (the right button) is kept by the next delete.
        delete(1)
        (ShadowDialog.getLatestDialog() as NoteDialog).vb.tvYes.performClick()
        delete(0)
        // The dialog's left button, labelled "Yes", confirms.
        (ShadowDialog.getLatestDialog() as NoteDialog).vb.tvCancel.performClick()
        waitFor { page.list.takeIf { it.size == 1 } }
        assertEquals(kept, page.list.single().id)
        val left = runBlocking { Api.with(DreamVidApi::class.java).getAllJob().data!!.list }
        assertEquals(listOf(kept), left.map { it.id })
    }

    /** One video: a finished text video's row opens it in the player, which saves it to Downloads, opens its extend, and deletes it, which the Library's list follows. */
    @Test
    fun aRowOpensItsVideoWhichSavesAndDeletes() {
        signedIn("val@example.com")
        // A finished video made from a prompt alone: the job has no original image (the stand-in's job is done at its third look).
        val api = Api.with(DreamVidApi::class.java)
        val id = runBlocking { api.generateCommon(mapOf("prompt" to "A city at night", "type" to "801")) }.data!!.id.toString()
        repeat(3) { runBlocking { api.queryJobById(id = id) } }
        val main = openMain().get()
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
        val page = waitFor { main.supportFragmentManager.find<LibraryVideoFragment>()?.takeIf { it.list.singleOrNull()?.status == 1 } }
        page.mBinding.recycleView.apply { measure(0, 0); layout(0, 0, 1080, 4000) }
        page.mBinding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val screen = Robolectric.buildActivity(PlayActivity::class.java, shadowOf(main).nextStartedActivity).setup()
        val play = screen.get()
        val job = play.info!!
        assertEquals(page.list[0].id, job.id)
        // The player plays the video it fetched from the server into the cache.
        waitFor { play.getVm().currentPath.get().takeIf { it.isNotEmpty() } }
        assertEquals(File(play.cacheDir, "DreamVid/${job.title}").path, play.getVm().currentPath.get())

        play.mBinding.rbGif.performClick()
        play.mBinding.rbMp4.performClick()
        assertFalse(play.mBinding.rbGif.isChecked)
        play.mBinding.tvSave.performClick()
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == play.getString(R.string.save_success) } }
        val saved = File(Environment.getExternalStorageDirectory(), "${Environment.DIRECTORY_DOWNLOADS}/DreamVid/${job.title}")
        assertEquals(File(play.getVm().currentPath.get()).length(), saved.length())

        // Extend opens the video-extend screen on this job, with the extend feature's page config.
        play.mBinding.tvExtend.performClick()
        val extend = shadowOf(play).nextStartedActivity
        assertEquals(CreateNewVideoActivity::class.java.name, extend.component?.className)
        assertEquals(job.id, extend.getParcelableExtra<Jobs.JobInfo>(CreateNewVideoActivity.infoKey)!!.id)

        play.mBinding.tvDelete.performClick()
        (ShadowDialog.getLatestDialog() as NoteDialog).vb.tvYes.performClick()
        waitFor { true.takeIf { play.isFinishing } }
        assertEquals(emptyList<Jobs.JobInfo>(), runBlocking { Api.with(DreamVidApi::class.java).getAllJob().data!!.list })
        // The Library's list drops the video deleted in the player.
        waitFor { true.takeIf { page.list.isEmpty() } }
        screen.pause().stop().destroy()
    }

    /** A finished merge job with no stored record is let go, and the check goes on to the next finished job. */
    @Test
    fun aMergeJobWithNoRecordLeavesLaterFinishedJobsChecked() {
        val (main, page) = openLibrary()
        listOf(901L, 902L).forEach { JobPreferences.addJobId(main, it) }
        val merge = Jobs.JobInfo().apply { id = "901"; status = 1; extend = 1 }
        val done = Jobs.JobInfo().apply { id = "902"; status = 1 }
        page.lifecycleScope.launch(Dispatchers.IO) { page.checkFinishedJobs(listOf(merge, done)) }
        waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it == main.getString(R.string.mergeDoneMessage) } }
        assertEquals(emptyList<Long>(), JobPreferences.getJobIds(main))
    }
}

package com.ellerix.main.dv.fragment

import app.net.HostOverride
import app.ui.NoteDialog
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.Jobs
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.LocalServer

/** My videos (G1): the Library tab lists the stand-in's video jobs and deletes one. */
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
        page.mBinding.recycleView.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<android.view.View>(R.id.iv_delete).performClick()
        // The dialog's left button, labelled "Yes", confirms.
        (ShadowDialog.getLatestDialog() as NoteDialog).vb.tvCancel.performClick()
        waitFor { page.list.takeIf { it.size == 1 } }
        assertEquals(kept, page.list.single().id)
        val left = runBlocking { Api.with(DreamVidApi::class.java).getAllJob().data!!.list }
        assertEquals(listOf(kept), left.map { it.id })
    }
}

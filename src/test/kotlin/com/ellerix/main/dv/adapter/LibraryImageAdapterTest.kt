package com.ellerix.main.dv.adapter

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import com.ellerix.main.R
import com.ellerix.main.model.ImageJobInfo
import com.ellerix.main.model.ImageJobInfoDetail
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My photos: each photo job's card by its status, and the taps the Library photo page acts on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LibraryImageAdapterTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)

    private fun job(status: Int) = ImageJobInfo().apply {
        this.status = status
        width = 1024
        height = 1536
        result = if (status == 1) listOf(ImageJobInfoDetail().apply { url = "http://127.0.0.1/p.png" }) else emptyList()
    }

    @Test
    fun cardsFollowTheJobStatusAndTapsHandBackTheirRow() {
        val list = listOf(job(1), job(2), job(0))
        val deleted = mutableListOf<Int>()
        val opened = mutableListOf<Int>()
        val adapter = LibraryImageAdapter(context, list, { deleted += it }, { opened += it })
        val parent = FrameLayout(context)
        val holders = list.indices.map { i ->
            adapter.onCreateViewHolder(parent, 0).also { adapter.onBindViewHolder(it, i) }
        }
        val (done, failed, running) = holders

        // A finished job shows its result and its count, at the picture's own ratio.
        assertEquals(View.VISIBLE, done.lyResult.visibility)
        assertEquals("1", done.tvResultSize.text.toString())
        val itemSize = context.resources.getDimensionPixelOffset(R.dimen.item_size)
        assertEquals((itemSize / (1024.0 / 1536)).toInt(), done.ivPic.layoutParams.height)
        // A failed job can only be deleted; a running one shows its progress and no delete.
        assertEquals(View.VISIBLE, failed.tvFail.visibility)
        assertEquals(View.GONE, failed.lyResult.visibility)
        assertEquals(View.VISIBLE, failed.ivDelete.visibility)
        assertEquals(View.VISIBLE, running.tvFakeProgress.visibility)
        assertEquals(View.GONE, running.ivDelete.visibility)

        failed.ivDelete.performClick()
        assertEquals(listOf(1), deleted)
        done.itemView.performClick()
        assertEquals(1, opened.size)
        // While the page is in its edit mode a tap opens nothing.
        adapter.isCheckMode = true
        done.itemView.performClick()
        assertEquals(1, opened.size)
    }
}

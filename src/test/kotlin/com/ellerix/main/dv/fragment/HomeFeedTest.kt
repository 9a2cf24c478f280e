package com.ellerix.main.dv.fragment

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.CreateFlow
import com.ellerix.main.dv.activity.TemplateDetailActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/** The home feed: a waterfall video opens its detail page, which names the video's feature and takes a like, and "make same" opens that feature's screen; a second main screen shows the feed too. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    private fun View.list(): RecyclerView? = this as? RecyclerView ?: (this as? ViewGroup)?.children?.firstNotNullOfOrNull { it.list() }

    @After
    fun close() = closeMains()

    @Test
    fun aWaterfallVideoOpensItsDetailWhoseMakeSameOpensTheFeature() {
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        AppRun.server
        signedIn("feed@example.com")
        val main = openMain().get()
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_home
        val page = waitFor { main.supportFragmentManager.find<TypePageFragment>()?.takeIf { it.view?.list()?.childCount ?: 0 > 0 } }
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        page.requireView().list()!!.getChildAt(0).performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(TemplateDetailActivity::class.java.name, intent.component?.className)
        val detail = Robolectric.buildActivity(TemplateDetailActivity::class.java, intent).setup().also { opened += it }.get()
        // The detail names the feature that the stand-in gives for the video.
        waitFor { detail.binding.tvTitle.text.toString().takeIf { it.isNotEmpty() } }
        assertEquals("Image to Video", detail.binding.tvTitle.text.toString())
        // A like turns the heart on.
        detail.binding.ivLike.performClick()
        waitFor { shadowOf(detail.binding.ivLike.drawable).createdFromResId == R.drawable.ic_like }
        CreateFlow.forgetLastOpen()
        detail.binding.tvCreate.performClick()
        assertEquals(CreateActivity::class.java.name, waitFor { shadowOf(detail).nextStartedActivity }.component?.className)

        // A main screen made again (a deep link while the app runs) shows the feed on its Home tab too.
        val again = openMain().get()
        again.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_home
        waitFor { again.supportFragmentManager.find<TypePageFragment>()?.takeIf { it.view?.list()?.childCount ?: 0 > 0 } }
    }
}

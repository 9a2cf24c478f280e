package com.ellerix.main.dv.fragment

import android.view.View
import android.widget.ImageView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.activity.CreateFlow
import com.ellerix.main.dv.activity.CreateUniverseVideoActivity
import com.ellerix.main.dv.activity.VideoLibraryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The create tab, from the launcher: each feature card the stand-in serves, each shortcut and the banner opens its screen. */
@RunWith(RobolectricTestRunner::class)
class CreateFragmentTest {
    @After
    fun close() = closeMains()

    @Test
    fun eachFeatureCardAndShortcutOpensItsScreen() {
        AppRun.server
        CreateFlow.forgetLastOpen()
        val main = AppRun.launchToMain()
        AppRun.settle(3000)
        val create = main.supportFragmentManager.findFragmentByTag(CreateFragment::class.java.name) as CreateFragment
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        fun tap(v: View): String? {
            v.performClick()
            AppRun.settle(1100)
            return shadowOf(main).nextStartedActivity?.component?.className?.substringAfterLast('.')
        }
        val cards = create.mBinding.rvFun.children.mapNotNull { it.findViewById<RecyclerView>(R.id.rv_feature) }.flatMap { it.children }.toList()
        // Each card the tab lays out from the stand-in's features opens a screen: the hug card its own, the photo into video card its own.
        val opened = cards.map { tap(it) }
        assertTrue("$opened", opened.isNotEmpty() && null !in opened)
        assertTrue("$opened", opened.containsAll(listOf("CreateHugVideoActivity", "PhotoIntoVideoActivity")))
        val b = create.mBinding
        assertEquals(listOf("CreateText2VideoActivity", "CreateActivity", "ImmersiveShortsActivity", "SearchActivity"),
            listOf(b.vText2video, b.vNanoBanana, b.vReferGenVideo, main.findViewById<ImageView>(R.id.ivSearch)).map { tap(it) })
        // The banner opens the screen of the feature it shows (the stand-in's banner is an image to video one).
        val banner = (b.banner.viewPager2.getChildAt(0) as RecyclerView).children.first()
        assertEquals("CreateActivity", tap(banner))

        // The shortcuts bound from the feature list: first and last frame (the stand-in's type 7 feature) opens the
        // universe screen for that feature; Seedance video (category 52) the library of that category's features.
        b.v2frames.performClick()
        AppRun.settle(1100)
        assertEquals("First and Last Frame", AppRun.next(main, CreateUniverseVideoActivity::class.java).mBinding.tvTitle.text.toString())
        b.vSeedanceVideo.performClick()
        AppRun.settle(1100)
        val library = AppRun.next(main, VideoLibraryActivity::class.java)
        assertEquals("Seedance Video", library.mBinding.tvTitle.text.toString())
        assertEquals(listOf(521, 522), library.featureList.map { it.id })
    }
}

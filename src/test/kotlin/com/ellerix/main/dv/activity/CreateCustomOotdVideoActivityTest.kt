package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.adapter.CustomVideoAdapter
import com.ellerix.main.dv.fragment.LibraryVideoFragment
import com.ellerix.main.dv.fragment.find
import com.ellerix.main.dv.fragment.waitFor
import android.media.MediaMetadataRetriever
import app.event.AiVideoMsgEvent
import com.kelin.photoselector.model.Picture
import com.kelin.photoselector.model.PictureType
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import trim.TrimActivity
import trim.TrimHelper
import java.io.File

/** Custom workflow screen from its feature cards: dance (901), outfit (801) and interactive (1102); a photo and a template or background (the stand-in's custom materials) become a finished video in the library; without a photo nothing is generated, too few coins open the store. */
@RunWith(RobolectricTestRunner::class)
class CreateCustomOotdVideoActivityTest {
    private fun onCustomDance(email: String, job: (DvMainActivity, CreateCustomOotdVideoActivity) -> Unit) = onCustom(901, 2, email, job = job)

    private fun onCustom(type: Int, templates: Int, email: String, coins: Int = 500, job: (DvMainActivity, CreateCustomOotdVideoActivity) -> Unit) = onMainScreen(email, coins) { main ->
        tapFeature(main, type)
        val screen = AppRun.next(main, CreateCustomOotdVideoActivity::class.java)
        waitFor { screen.templates.size == templates }
        job(main, screen)
    }

    /** Generates on [screen] and waits, as the user does (the Library tab opened and pulled to refresh), until the library shows the finished video. */
    private fun finishes(main: DvMainActivity, screen: CreateCustomOotdVideoActivity) = CreateFlow.finishesInLibrary {
        generate(screen)
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
        // Robolectric lays a window out only when the layout request reaches its root; one that a view made during a layout can stay flagged on the way, which a device's next frame would pass.
        main.window.decorView.requestLayout()
        waitFor { main.supportFragmentManager.find<LibraryVideoFragment>() }.mBinding.refreshLayout.autoRefresh()
    }

    /** Taps template [index] of the screen's list. */
    private fun tapTemplate(screen: CreateCustomOotdVideoActivity, index: Int) {
        val list = screen.binding.rvTemplates
        list.scrollToPosition(index)
        waitFor { list.findViewHolderForAdapterPosition(index) != null }
        (list.findViewHolderForAdapterPosition(index) as CustomVideoAdapter.HeaderViewHolder).binding.ivContent.performClick()
        assertEquals(index, screen.templateAdapter!!.currentItem)
    }

    /** Taps generate and waits until the library lists the new job. */
    private fun generate(screen: CreateCustomOotdVideoActivity) {
        val jobs = getDvMainViewModelInstance().jobListLiveData
        val before = jobs.value.orEmpty().map { it.id }.toSet()
        screen.binding.vGenerate.performClick()
        waitFor { jobs.value.orEmpty().any { it.id !in before } }
    }

    @Test
    fun aPhotoAndAPickedTemplateBecomeAVideoInTheLibrary() = onCustomDance("custom@example.com") { main, screen ->
        CreateFlow.pickPhoto(screen.cacheDir)
        tapTemplate(screen, 1)
        finishes(main, screen)
        assertTrue(AppRun.server.coinsOf("custom@example.com")!! < 500)
    }

    @Test
    fun theUsersTrimmedVideoTakesThePlaceOfTheTemplateOnceItsLengthIsRead() = onCustomDance("custom-own@example.com") { _, screen ->
        CreateFlow.pickPhoto(screen.cacheDir)
        val clip = File(screen.cacheDir, "moves.mp4").apply {
            ProcessBuilder("ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi", "-i", "testsrc=d=2:s=320x480", "-pix_fmt", "yuv420p", path).start().waitFor()
        }
        // The user picks the clip, the trimmer cuts it and hands it back; the device's media retriever reads [length] (ms) from it, or nothing.
        fun pickAndTrim(length: String?): String {
            EventBus.getDefault().post(AiVideoMsgEvent(Picture(clip.path, clip.length(), PictureType.VIDEO, "", "")))
            val trimming = shadowOf(screen).nextStartedActivityForResult
            val trim = Robolectric.buildActivity(TrimActivity::class.java, trimming.intent).setup().get()
            waitFor { trim.isFinishing }
            val trimmed = shadowOf(trim).resultIntent.getStringExtra(TrimHelper.EXTRA_PATH)!!
            length?.let { ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(trimmed), MediaMetadataRetriever.METADATA_KEY_DURATION, it) }
            shadowOf(screen).receiveResult(trimming.intent, shadowOf(trim).resultCode, shadowOf(trim).resultIntent)
            return trimmed
        }

        // A length the device can't read is refused and the template stands.
        pickAndTrim(null)
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.invalidVideoDuration) }
        assertEquals(screen.templates[0].video, screen.vm.secondImage.get())

        val trimmed = pickAndTrim("2000")
        waitFor { screen.vm.secondImage.get() == trimmed }
        assertEquals(-1, screen.templateAdapter!!.currentItem)
        assertEquals(2L, screen.duration)
        generate(screen)
        assertTrue(AppRun.server.coinsOf("custom-own@example.com")!! < 500)
    }

    @Test
    fun outfitPhotoAndATemplateLookBecomeAVideoInTheLibrary() = onCustom(801, 1, "custom-outfit@example.com") { main, screen ->
        CreateFlow.pickPhoto(screen.cacheDir)
        tapTemplate(screen, 0)
        assertEquals(screen.templates[0].image, screen.vm.secondImage.get())
        finishes(main, screen)
        assertEquals(460, AppRun.server.coinsOf("custom-outfit@example.com"))
    }

    @Test
    fun tooFewCoinsForAnOutfitOpenTheStore() = onCustom(801, 1, "custom-poor@example.com", 5) { _, screen ->
        CreateFlow.pickPhoto(screen.cacheDir)
        tapTemplate(screen, 0)
        screen.binding.vGenerate.performClick()
        waitFor { shadowOf(screen).peekNextStartedActivity() != null }
        assertEquals(BuyProductActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
        assertEquals(5, AppRun.server.coinsOf("custom-poor@example.com"))
    }

    @Test
    fun twoPhotosOnTheFirstBackgroundBecomeAnInteractiveVideoInTheLibrary() = onCustom(1102, 1, "custom-scene@example.com") { main, screen ->
        waitFor { screen.vm.thirdImage.get() == screen.bgs[0].image }
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        CreateFlow.pickPhoto(screen.cacheDir, 1)
        finishes(main, screen)
        assertEquals(460, AppRun.server.coinsOf("custom-scene@example.com"))
    }

    @Test
    fun noPhotoIsRefusedAndTheFirstTemplateStandsWhenNoneIsTapped() = onCustomDance("custom-first@example.com") { _, screen ->
        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.selectImage), ShadowToast.getTextOfLatestToast())
        assertEquals(500, AppRun.server.coinsOf("custom-first@example.com"))

        CreateFlow.pickPhoto(screen.cacheDir)
        generate(screen)
        assertTrue(AppRun.server.coinsOf("custom-first@example.com")!! < 500)
    }
}

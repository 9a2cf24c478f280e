package com.ellerix.main.dv.activity

import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.adapter.CustomVideoAdapter
import com.ellerix.main.dv.fragment.LibraryVideoFragment
import com.ellerix.main.dv.fragment.find
import com.ellerix.main.dv.fragment.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Custom dance workflow (D8) from its feature card: a photo and the moves of a template (the stand-in's custom materials) become a finished video in the library; without a photo nothing is generated. */
@RunWith(RobolectricTestRunner::class)
class CreateCustomOotdVideoActivityTest {
    private fun onCustomDance(email: String, job: (DvMainActivity, CreateCustomOotdVideoActivity) -> Unit) = onMainScreen(email, 500) { main ->
        tapFeature(main, 901)
        val screen = AppRun.next(main, CreateCustomOotdVideoActivity::class.java)
        waitFor { screen.templates.size == 2 }
        job(main, screen)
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
        val moves = screen.binding.rvTemplates
        moves.scrollToPosition(1)
        waitFor { moves.findViewHolderForAdapterPosition(1) != null }
        (moves.findViewHolderForAdapterPosition(1) as CustomVideoAdapter.HeaderViewHolder).binding.ivContent.performClick()
        assertEquals(1, screen.templateAdapter!!.currentItem)

        // The user then opens the Library tab and pulls it to refresh (its list polls only jobs still waiting; the stand-in's job is processing at its first look).
        CreateFlow.finishesInLibrary {
            generate(screen)
            main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_library
            waitFor { main.supportFragmentManager.find<LibraryVideoFragment>() }.mBinding.refreshLayout.autoRefresh()
        }
        assertTrue(CreateFlow.server.coinsOf("custom@example.com")!! < 500)
    }

    @Test
    fun noPhotoIsRefusedAndTheFirstTemplateStandsWhenNoneIsTapped() = onCustomDance("custom-first@example.com") { _, screen ->
        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.selectImage), ShadowToast.getTextOfLatestToast())
        assertEquals(500, CreateFlow.server.coinsOf("custom-first@example.com"))

        CreateFlow.pickPhoto(screen.cacheDir)
        generate(screen)
        assertTrue(CreateFlow.server.coinsOf("custom-first@example.com")!! < 500)
    }
}

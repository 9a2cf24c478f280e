/*
 * Runs the two photo-editing flows. Card 2201 sends two photos and a typed prompt, and card 2101
 * sends one photo and takes its prompt from the template. Both tests read the created job back
 * through DreamVidApi and expect 100 coins to fall to 90.
 */
package com.ellerix.main.dv.activity

import com.ellerix.kidsguard.net.Api
import com.ellerix.main.AppRun
import com.ellerix.main.R
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.fragment.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Photo to photo edit from the create tab's cards: by a prompt over two photos, and by a template over one. */
@RunWith(RobolectricTestRunner::class)
class CreatePhoto2PhotoTest {
    /** The prompt of the one photo job the account has, once the stand-in has it. */
    private fun jobPrompt(): String {
        // Polls queryAllImageJob with arguments 1 and 10 until a job appears. single() then fails
        // if the account has more than one job, and !! fails on a null prompt, so each test needs
        // a fresh account.
        val api = Api.with(DreamVidApi::class.java)
        var prompts = emptyList<String?>()
        waitFor(60, 500) { prompts = runBlocking { api.queryAllImageJob(1, 10).data?.list.orEmpty().map { it.prompt } }; prompts.isNotEmpty() }
        return prompts.single()!!
    }

    @Test
    fun twoPhotosAndAPromptBecomeAPhotoJob() = onMainScreen("edit@example.com", 100) { main ->
        tapFeature(main, 2201)
        val screen = AppRun.next(main, CreatePhoto2PhotoPromptActivity::class.java)
        CreateFlow.pickPhoto(screen.cacheDir, 0)
        CreateFlow.pickPhoto(screen.cacheDir, 1)
        // The prompt is cleared so that the click is refused with promptRequired before any job is
        // made.
        screen.binding.etPrompt.setText("")
        screen.binding.vGenerate.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == screen.getString(R.string.promptRequired) }

        screen.binding.etPrompt.setText("make it snow")
        screen.binding.vGenerate.performClick()
        assertEquals("make it snow", jobPrompt())
        // 100 to 90 means one job costs 10 coins.
        assertEquals(90, AppRun.server.coinsOf("edit@example.com"))
    }

    @Test
    fun aPhotoInATemplateBecomesAPhotoJobWithTheTemplatesPrompt() = onMainScreen("style@example.com", 100) { main ->
        tapFeature(main, 2101)
        val screen = AppRun.next(main, CreatePhoto2PhotoTemplateActivity::class.java)
        screen.binding.vGenerate.performClick()
        assertEquals(screen.getString(R.string.upload_image_first), ShadowToast.getTextOfLatestToast())

        CreateFlow.pickPhoto(screen.cacheDir, 0)
        // Waiting for the first slot's close icon makes sure the photo has landed; clicking sooner
        // would bring back the upload_image_first toast.
        waitFor { screen.binding.ivClose1.visibility == android.view.View.VISIBLE }
        screen.binding.vGenerate.performClick()
        // The job's prompt is the template's text, since nothing was typed on this screen.
        assertEquals("Oil painting portrait", jobPrompt())
        assertEquals(90, AppRun.server.coinsOf("style@example.com"))
    }
}

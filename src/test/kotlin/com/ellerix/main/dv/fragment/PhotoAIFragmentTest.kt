/*
 * Tests the create-photo tab against a LocalServer set as the app's host. photoTab opens the main
 * screen, selects the tab and waits until PhotoAIFragment is resumed. The first test enters a
 * prompt and taps generate. The started intent's "id" must then match the single image job on the
 * server, along with its prompt. The result screen built from that intent must show the job and
 * pass its first result URL on to image to video. The second test opens a result for a job that
 * never loads and checks that a download tap leaves no loading dialog.
 */
package com.ellerix.main.dv.fragment

import android.view.View
import app.net.HostOverride
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.R
import com.ellerix.main.dv.activity.CreateActivity
import com.ellerix.main.dv.activity.CreatePhotoResultActivity
import com.ellerix.main.dv.activity.DvMainActivity
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.LocalServer

/** Text to image from the create-photo tab, and the photo result it opens. */
@RunWith(RobolectricTestRunner::class)
class PhotoAIFragmentTest {
    private val server = LocalServer().start().useAsAppHost()

    @After
    fun stop() { closeMains(); server.stop(); System.clearProperty(HostOverride.PROPERTY) }

    private fun photoTab(): Pair<DvMainActivity, PhotoAIFragment> {
        val main = openMain().get()
        main.mBinding.dvMainBnv.selectedItemId = R.id.dv_navi_create_photo
        // waitFor keeps turning the looper until the fragment is resumed, so the taps below reach
        // a live fragment.
        return main to waitFor { main.supportFragmentManager.find<PhotoAIFragment>()?.takeIf { it.isResumed } }
    }

    @Test
    fun aPromptBecomesAPhotoJobWhoseResultIsShown() {
        signedIn("pia@example.com")
        val (main, tab) = photoTab()
        // signedIn claims the trial coins; waiting for a positive balance means the generate tap
        // runs with the balance already loaded.
        waitFor { UserManager.coinMLD.value?.takeIf { it > 0 } }
        tab.binding.etPrompt.setText("a red fox in snow")
        tab.binding.vGenerate.performClick()
        val opened = waitFor { shadowOf(main).nextStartedActivity }
        // The extra is read as a Long with 0 as default, so a missing id fails the next check.
        val id = opened.getLongExtra("id", 0)
        val jobs = runBlocking { Api.with(DreamVidApi::class.java).queryAllImageJob(1, 10).data!!.list }
        // The job ids from the server are Ints, hence the conversion of the Long extra.
        assertEquals(listOf(id.toInt()), jobs.map { it.id })
        assertEquals("a red fox in snow", jobs.single().prompt)

        val result = Robolectric.buildActivity(CreatePhotoResultActivity::class.java, opened).setup().get()
        waitFor { result.createPictureList.takeIf { it.isNotEmpty() } }
        // The success group becomes visible once the finished job has been shown.
        assertEquals(View.VISIBLE, result.binding.createSuccessGroup.visibility)
        assertEquals(id.toInt(), result.createPictureList.single().id)
        // Turned into a video: the image-to-video screen gets the photo.
        result.binding.photoToVideo.performClick()
        val toVideo = shadowOf(result).nextStartedActivity
        assertEquals(result.createPictureList.single().result[0].url, toVideo.getStringExtra(CreateActivity.photoUrlKey))
    }

    @Test
    fun aDownloadBeforeTheJobHasLoadedLeavesNoLoadingShown() {
        signedIn("pia@example.com")
        val main = openMain().get()
        CreatePhotoResultActivity.fromCreate(main, 404) // no such job: it never loads
        val result = Robolectric.buildActivity(CreatePhotoResultActivity::class.java, shadowOf(main).nextStartedActivity).setup().also { opened += it }.get()
        result.binding.download.performClick()
        // This is checked right after the click without waiting, so a dialog shown by the tap
        // itself would fail it.
        assertFalse(result.loadingDialog.isShowing)
    }
}

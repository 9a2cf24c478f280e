package com.ellerix.main.dv.activity

import com.ellerix.kidsguard.net.Api
import com.ellerix.main.AppRun
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.openMain
import com.ellerix.main.dv.fragment.opened
import com.ellerix.main.dv.fragment.signedIn
import com.ellerix.main.model.UserManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.LocalServer
import java.io.File

/** The main screen: the top bar's coins, the rating and holiday offer of the start-up chain, the on-resume refresh. */
@RunWith(RobolectricTestRunner::class)
class DvMainActivityTest {
    @After
    fun close() = closeMains()

    @Test
    fun theTopBarShowsTheCoinsTheServerGivesAndRefreshesThemOnResume() {
        AppRun.server
        signedIn("coins@example.com")
        val screen = openMain()
        AppRun.settle(3000)
        val main = screen.get()
        assertEquals("60", main.mBinding.tvCoin.text.toString())
        // No holiday offer for a user who has coins.
        assertFalse(main.holidayEntranceDialog.isShowing)

        runBlocking { Api.with(DreamVidApi::class.java).advertisement() }
        screen.pause().resume()
        AppRun.settle(2000)
        assertEquals("65", main.mBinding.tvCoin.text.toString())
    }

    /** The stand-in with a holiday that no main screen of this run has offered yet (the app offers each holiday once). */
    private fun newHoliday() = LocalServer(dataFile = File.createTempFile("content", ".json").apply {
        writeText(File("stubs/server/content.json").readText().replace("\"name\": \"Holiday\"", "\"name\": \"Holiday ${System.nanoTime()}\""))
    }).start().useAsAppHost()

    @Test
    fun theHolidayOfferShowsOnceAndItsBuyButtonAsksAGuestToSignIn() {
        val server = newHoliday()
        // A guest without coins (a test before may have left its user's balance in memory).
        UserManager.updateCoin(0)
        val first = openMain()
        val main = first.get()
        AppRun.settle(3000)
        val offer = main.holidayEntranceDialog
        assertTrue(offer.isShowing)
        assertEquals("Holiday offer: 50% off", offer.vb.title.text.toString())
        generateSequence { shadowOf(main).nextStartedActivity }.toList()
        offer.vb.ivBuyNow.performClick()
        AppRun.settle(500)
        assertFalse(offer.isShowing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        // The same holiday is not offered again on the next start.
        first.pause().stop().destroy()
        opened.remove(first)
        val again = openMain().get()
        AppRun.settle(3000)
        assertFalse(again.holidayEntranceDialog.isShowing)
        server.stop()
        AppRun.server
    }

    /** Rating: a start from the launcher asks once for a rating (the remote config turns it on). */
    @Test
    fun theRatingIsAskedOnce() {
        // A user not asked yet (UserManager keeps one user for the whole run, whom an earlier start may have asked).
        UserManager.setNeedFunctionConfirm(UserManager.getNeedShowGradeKey(), true)
        val main = AppRun.launchToMain()
        AppRun.settle(3000)
        assertTrue(main.gradeDialog.isShowing)
        main.gradeDialog.vb.ivClose.performClick()
        assertFalse(main.gradeDialog.isShowing || UserManager.needShowGrade())
    }
}

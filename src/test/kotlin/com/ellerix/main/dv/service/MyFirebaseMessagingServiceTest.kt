package com.ellerix.main.dv.service

import android.app.KeyguardManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import androidx.core.os.bundleOf
import app.core.LocaleHelper
import com.ellerix.main.AppRun
import com.ellerix.main.dv.activity.DvMainActivityUploadPushToken
import com.ellerix.main.dv.activity.SplashActivity
import com.ellerix.main.dv.fragment.closeMains
import com.ellerix.main.dv.fragment.signedIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push: the device's push token reaches the server; a job-done push becomes a notification whose tap opens the job. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {
    @Test
    fun theMainScreenUploadsTheTokenWithTheAppsLanguage() {
        val server = AppRun.server
        signedIn("fcm@example.com")
        // Play services hands the main screen the token (not run here); the main screen sends it on.
        runBlocking { DvMainActivityUploadPushToken("fcm-token-1") }
        assertEquals(LocaleHelper.instance.getLanguage(), server.notices.single { it["token"] == "fcm-token-1" }["lang"])
        closeMains()
    }

    @Test
    fun aJobDonePushInTheBackgroundIsANotificationThatOpensTheJob() {
        val app = RuntimeEnvironment.getApplication()
        // The phone is locked, so the app is not in the foreground and the push is shown as a notification.
        shadowOf(app.getSystemService(KeyguardManager::class.java)).setinRestrictedInputMode(true)
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        service.handleIntent(Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(bundleOf("google.message_id" to "m1",
            "gcm.n.e" to "1", "gcm.notification.title" to "Your video is ready", "type" to "library", "id" to "1234")))
        val note = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your video is ready", note.extras.getString(Notification.EXTRA_TITLE))
        val tap: Intent = shadowOf(note.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, tap.component?.className)
        assertEquals("library" to "1234", tap.getStringExtra("type") to tap.getStringExtra("id"))
    }
}

package com.ellerix.main.dv.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.model.UserManager
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.ellerix.main.dv.activity.DvMainActivity
import org.robolectric.Shadows.shadowOf

/** A new account on the server stand-in with its free coins, signed in as LoginViewModel keeps a user. */
fun signedIn(email: String) = runBlocking {
    val user = Api.with(ApiService::class.java).signUp(email, HashUtil.md5Hex("secret12"), "Lee", "Ann", "", "200463",
        "device", "device", "google-play", "android").data!!
    UserManager.login = true
    UserManager.email = user.email
    UserManager.token = user.token ?: ""
    Api.with(DreamVidApi::class.java).addTrialPoint()
}

/** The screens a test opened, closed after it (last first) with the session, so that none outlives its test. */
val opened = mutableListOf<ActivityController<*>>()

fun openMain(): ActivityController<DvMainActivity> = Robolectric.buildActivity(DvMainActivity::class.java).setup().also { opened += it }

fun closeMains() {
    opened.asReversed().forEach { it.pause().stop().destroy() }; opened.clear()
    UserManager.token = ""; UserManager.login = false
}

/** Turns the main looper while the stand-in answers on its own threads, until [done] gives a value (at most [steps] steps of 100 ms). */
fun <T : Any> waitFor(steps: Int = 600, done: () -> T?): T {
    repeat(steps) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        done()?.let { return it }
        Thread.sleep(10)
    }
    fail("the app did not get there"); throw IllegalStateException()
}

/** The fragment of type [T] anywhere under this manager. */
inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

package com.ellerix.main.dv.fragment

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.viewModelScope
import app.api.ApiService
import app.net2.HashUtil
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.App
import com.ellerix.main.model.UserManager
import java.time.Duration
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import com.ellerix.main.dv.activity.DvMainActivity
import org.robolectric.Shadows.shadowOf
import com.ellerix.main.dv.activity.withDeviceId
import app.dv.viewmodel.VisitorViewModel

/** A new account on the server stand-in, signed in through the app's own login (as the login screen does), then given the free coins a new user claims, unless [trialCoins] is false. */
fun signedIn(email: String, trialCoins: Boolean = true) = runBlocking<Unit> {
    withDeviceId()
    val password = HashUtil.md5Hex("secret12")
    Api.with(ApiService::class.java).signUp(email, password, "Lee", "Ann", "", "200463", "device", "device", "google-play", "android")
    VisitorViewModel().toLogin(email, password, "google-play") {}
    if (trialCoins) Api.with(DreamVidApi::class.java).addTrialPoint()
}

/** The screens a test opened, closed after it (last first) with the session, so that none outlives its test. */
val opened = mutableListOf<ActivityController<*>>()

fun openMain(): ActivityController<DvMainActivity> = Robolectric.buildActivity(DvMainActivity::class.java).setup().also { opened += it }

fun closeMains() {
    opened.asReversed().forEach { it.pause().stop().destroy() }; opened.clear()
    UserManager.token = ""; UserManager.login = false
    // The app-wide view models end with the test, as with the process: a request still running
    // would finish in the next test's reset app, and its exception there would end the JVM.
    val store = App.instance.appOwner.viewModelStore
    val work = store.keys().mapNotNull { store[it]?.viewModelScope?.coroutineContext?.job }
    store.clear()
    waitFor { work.all { it.isCompleted } }
}

/** Turns the main looper [step] ms at a time while the stand-in and background work go on in real time, until [done] gives a value other than null or false (at most [seconds] s). */
fun <T : Any> waitFor(seconds: Int = 20, step: Long = 100, done: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(step))
        done()?.takeIf { it != false }?.let { return it }
        if (System.currentTimeMillis() > end) fail("the app did not get there")
        Thread.sleep(20)
    }
}

/** The fragment of type [T] anywhere under this manager. */
inline fun <reified T : Fragment> FragmentManager.find(): T? = find(T::class.java)

fun <T : Fragment> FragmentManager.find(type: Class<T>): T? =
    fragments.firstNotNullOfOrNull { if (type.isInstance(it)) type.cast(it) else it.childFragmentManager.find(type) }

package com.ellerix.kidsguard.net

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.api.ApiService
import app.net.HostOverride
import app.net2.HashUtil
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.LocalServer

/** The app's network layer (Api and its clients) against the server stand-in, reached through the host setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BackendTest {
    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = LocalServer().start().useAsAppHost()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(HostOverride.PROPERTY)
        }
    }

    private val api get() = Api.with(ApiService::class.java)

    @Before
    fun initApi() {
        // As App.onCreate does
        Api.init(RuntimeEnvironment.getApplication(), false, false, true,
            "https://accountapi.example/", listOf(""), "4.3.2")
    }

    @Test
    fun signInTakesTheHashedPasswordAndRefusesAWrongOne() = runBlocking {
        api.signUp("ann@example.com", HashUtil.md5Hex("secret1"), "Lee", "Ann", "", "200463",
            "device", "device", "google-play", "android")

        var user: com.ellerix.main.model.UserBean? = null
        api.signIn("ann@example.com", HashUtil.md5Hex("secret1"), "", "200463", "device", "google-play", "4")
            .success { user = it }
        assertEquals("ann@example.com", user?.email)
        assertTrue(!user?.token.isNullOrEmpty())

        var code = 0
        api.signIn("ann@example.com", HashUtil.md5Hex("secret2"), "", "200463", "device", "google-play", "4")
            .success { user = null }
            .error { c, _ -> code = c }
        assertEquals(410, code)
        assertTrue(user != null)
    }
}

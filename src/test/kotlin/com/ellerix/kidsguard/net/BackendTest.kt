/*
 * Starts one LocalServer for the whole class, points the app's host setting at it, and drives
 * Api's clients end to end: sign-up and sign-in, token expiry, transport failures, a
 * generate-and-poll job, request signatures and an upload. CountingApp is the application, so the
 * logout path can be counted. Before every test the session token is cleared and Api.init runs
 * again. signedIn creates an account and installs its token with Api.setToken, so the calls that
 * follow it carry that token.
 */
package com.ellerix.kidsguard.net

import org.robolectric.RuntimeEnvironment
import app.util5.OssHelper
import app.util5.SignatureUtils
import com.ellerix.main.App
import com.ellerix.main.dv.activity.fetchSts
import java.io.File
import app.api.ApiService
import app.net.HostOverride
import app.net2.HashUtil
import com.ellerix.main.dv.api.DreamVidApi
import okhttp3.OkHttpClient
import okhttp3.Request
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
@Config(application = BackendTest.CountingApp::class)
class BackendTest {
    /** Counts the logouts that the app's session-ending codes ask for. */
    class CountingApp : BaseApplication() {
        /**
         * Counts dealLogout calls; Robolectric makes a new application for each test, so the count
         * starts at 0.
         */
        var logouts = 0
        override fun dealLogout() { logouts++ }
    }

    companion object {
        private lateinit var server: LocalServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // useAsAppHost returns the same running server, so the assignment keeps the started
            // instance.
            server = LocalServer().start().useAsAppHost()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
            // Clearing the property removes the host override, so later test classes don't reach a
            // stopped server.
            System.clearProperty(HostOverride.PROPERTY)
        }
    }

    private val api get() = Api.with(ApiService::class.java)

    @Before
    fun initApi() {
        // As App.onCreate does, in a new process: no session token, which an earlier class's sign-in may have left
        app.net2.NetConfig.clearSessionToken()
        Api.init(RuntimeEnvironment.getApplication(), false, false, true,
            "https://accountapi.example/", listOf(""), "4.3.2")
    }

    @Test
    fun signInTakesTheHashedPasswordAndRefusesAWrongOne() = runBlocking {
        // The password travels as the MD5 hex of the plain text, the same form the sign-in below
        // sends.
        api.signUp("ann@example.com", HashUtil.md5Hex("secret1"), "Lee", "Ann", "", "200463",
            "device", "device", "google-play", "android")

        var user: com.ellerix.main.model.UserBean? = null
        // success runs its block only for a success answer, setting user from the returned bean.
        api.signIn("ann@example.com", HashUtil.md5Hex("secret1"), "", "200463", "device", "google-play", "4")
            .success { user = it }
        assertEquals("ann@example.com", user?.email)
        assertTrue(!user?.token.isNullOrEmpty())

        var code = 0
        // With the wrong hash, only the error block runs: code becomes 410 and user keeps the
        // value from the first sign-in.
        api.signIn("ann@example.com", HashUtil.md5Hex("secret2"), "", "200463", "device", "google-play", "4")
            .success { user = null }
            .error { c, _ -> code = c }
        assertEquals(410, code)
        assertTrue(user != null)
    }

    @Test
    fun anExpiredTokenLeadsToTheLogoutPath() = runBlocking {
        val token = signedIn("dee@example.com")
        // Once the server has expired the token, the next call made with it gets 401.
        server.expireToken(token)
        var code = 0
        api.getUserInfo(token, "200463", "", "1", "", "google-play").success { }.error { c, _ -> code = c }
        assertEquals(401, code)
        // The 401 answer ends in dealLogout on the application, counted once by CountingApp.
        assertEquals(1, (RuntimeEnvironment.getApplication() as CountingApp).logouts)
    }

    /** ConnectivityInterceptor: a failed exchange comes back as an answer with the error's code. */
    @Test
    fun failedExchangesBecomeErrorAnswers() = runBlocking {
        var code = 0
        // An unknown path on another host comes back as an error answer carrying HTTP 404, not as
        // an exception.
        api.postFeedback("https://support.example/no-such-call", "ann@example.com", "hi", "").error { c, _ -> code = c }
        assertEquals(404, code)
        try {
            // Nothing is expected to listen on loopback port 1, so the exchange fails before any
            // HTTP code and the error answer carries code 12.
            System.setProperty(HostOverride.PROPERTY, "http://127.0.0.1:1")
            api.signIn("ann@example.com", "", "", "200463", "device", "google-play", "4").error { c, _ -> code = c }
            assertEquals(12, code)
        } finally {
            // Restores the host setting for the tests that follow, even when an assertion above
            // fails.
            server.useAsAppHost()
        }
    }

    /** A new account, whose token the clients send. */
    private suspend fun signedIn(email: String): String {
        // data!! fails the test when sign-up returns no data.
        val token = api.signUp(email, HashUtil.md5Hex("secret1"), "Lee", "Bo", "", "200463",
            "device", "device", "google-play", "android").data!!.token
        Api.setToken(token)
        return token
    }

    /**
     * A bare OkHttpClient fetches the URL outside Api's clients; body!! fails when the answer has
     * no body.
     */
    private fun fetch(url: String) = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().body!!.bytes()

    @Test
    fun aGenerateCallIsPolledToDoneAndItsCoinsAreSpent() = runBlocking {
        signedIn("bo@example.com")
        val dv = Api.with(DreamVidApi::class.java)
        dv.addTrialPoint()
        var id = 0L
        dv.generateByVidu("", "A cat runs", 901, "t").success { id = it!!.id }
        val seen = mutableListOf<Int>()
        var video = ""
        // Polls until the last status seen is 1 or five polls have run; the server answers 0, then
        // 3, then 1.
        while (seen.lastOrNull() != 1 && seen.size < 5) {
            dv.queryJobById(id = id.toString()).success { seen += it!!.status; video = it.video ?: "" }
        }
        assertEquals(listOf(0, 3, 1), seen)
        // Bytes 4 to 8 of an MP4 file hold the ftyp box type, so this shows that the video URL
        // serves an MP4.
        assertEquals("ftyp", String(fetch(video).copyOfRange(4, 8)))

        var code = 0
        // One job is already made, so after these two calls the fourth call overall is refused
        // with 424.
        repeat(2) { dv.generateByVidu("", "A dog runs", 901, "t") }
        dv.generateByVidu("", "A bird flies", 901, "t").error { c, _ -> code = c }
        assertEquals(424, code)
    }

    @Test
    fun aRequestSignedWithTheTokenAndItsTimeIsAcceptedAnotherTimeIsNot() = runBlocking {
        val token = signedIn("cy@example.com")
        var code = 0
        var email: String? = null
        // signWithToken signs the token together with the time string, and here the time sent
        // matches the time signed.
        api.getUserInfo(token, "200463", "", "1700000000", SignatureUtils.signWithToken(token, "1700000000"), "google-play")
            .success { email = it?.email }.error { c, _ -> code = c }
        assertEquals("cy@example.com", email)
        // The signature is the same, but the time sent is one second later, so the server's check
        // fails with 403.
        api.getUserInfo(token, "200463", "", "1700000001", SignatureUtils.signWithToken(token, "1700000000"), "google-play")
            .error { c, _ -> code = c }
        assertEquals(403, code)
    }

    /** fetchSts then OssHelper's upload: the object URL it hands back serves the same bytes. */
    @Test
    @Config(application = App::class)
    fun anUploadedFileReadsBackFromItsUrl() = runBlocking {
        signedIn("oss@example.com")
        fetchSts()
        val file = File.createTempFile("upload", ".jpg").apply { writeBytes(byteArrayOf(1, 2, 3, 4, 5)) }
        var url = ""
        // url is read right after upload returns, so the test depends on the callback having run
        // by then.
        OssHelper().upload(file.path, object : OssHelper.UploadCallback {
            override fun onSuccess(path: String) { url = path }
            override fun onFailure() {}
        })
        assertTrue(fetch(url).contentEquals(file.readBytes()))
    }
}

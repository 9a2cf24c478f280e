package app.intercept

import app.net2.NetConfig
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Puts Api's default headers (User-Agent, DreamVid-Api-Version, and whatever Api.addHeader or
 * Api.setToken added) on every request, then the current token from NetConfig under "Token", so a
 * session token set for a nested request is the one sent. An empty token sends no Token header.
 * The map is read at request time, so later changes reach all three clients. The app passes one
 * blank entry as encryptedUrls, so no URL is singled out.
 */
class SignInterceptor(
    private val encryptedUrls: List<String>,
    private val defaultHeaders: Map<String, String>
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        defaultHeaders.forEach { (key, value) -> builder.header(key, value) }
        val token = NetConfig.getToken()
        if (!token.isNullOrEmpty()) {
            builder.header("Token", token)
        }
        return chain.proceed(builder.build())
    }
}

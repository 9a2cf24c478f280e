package app.net

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The local server setting. When the system property [PROPERTY] holds a base URL such as
 * http://127.0.0.1:8080, every request of Api's clients goes to that scheme, host and port in place
 * of the host the code names (accountapi, backend, the order and support hosts, Hedra), keeping
 * its path and query. Unset or blank, each request goes where the code says.
 */
object HostOverride : Interceptor {
    const val PROPERTY = "app.server"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val target = System.getProperty(PROPERTY)?.trim()?.toHttpUrlOrNull()
            ?: return chain.proceed(request)
        val url = request.url.newBuilder()
            .scheme(target.scheme)
            .host(target.host)
            .port(target.port)
            .build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}

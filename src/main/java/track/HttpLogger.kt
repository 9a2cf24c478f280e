package track

import okhttp3.Interceptor
import okhttp3.Response

/** An OkHttp interceptor that hands each request and its answer, as text, to the subclass while isDebug() holds. */
abstract class HttpLogger : Interceptor {
    abstract fun isDebug(): Boolean

    abstract fun logRequest(message: String)

    abstract fun logResponse(message: String)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        if (!isDebug()) return chain.proceed(request)
        logRequest("${request.method} ${request.url}\n${request.headers}")
        val response = chain.proceed(request)
        logResponse("${response.code} ${request.url}\n${response.peekBody(1024L * 1024L).string()}")
        return response
    }
}

package intercept

import android.util.Log
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Logs each request's method and URL and the answer's HTTP code when logEnable is set; the bodies
 * are not read, so nothing of the exchange changes.
 */
class LogInterceptor(private val logEnable: Boolean) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = chain.proceed(request)
        if (logEnable) {
            Log.d("LogInterceptor", "${request.method} ${request.url} -> ${response.code}")
        }
        return response
    }
}

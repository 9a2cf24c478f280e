/*
 * OkHttp interceptor that replaces failed calls with responses built by the ResponseErrorHandler.
 * A call that throws gets a request error whose code depends on whether ConnectivityChecker sees a
 * connected active network. A non-2xx response keeps its own HTTP code. A 2xx response whose body
 * is empty or the text null gets code 16, and any other response passes through unchanged.
 */
package app.connectivity

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import java.nio.charset.Charset
import okhttp3.Interceptor
import okhttp3.Response
import responses.ErrorResponder
import responses.ResponseErrorHandler

/**
 * net connectivity interceptor.
 */
class ConnectivityInterceptor(
    context: Application,
    private val errorBuilder: ResponseErrorHandler = ErrorResponder(context)
) : Interceptor {

    private val connectivityChecker = ConnectivityChecker(context)

    class ConnectivityChecker(private val context: Application) {

        fun getActiveNetwork(): NetworkInfo? {
            return (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        }

        fun isNetworkConnected(): Boolean {
            return getActiveNetwork()?.isConnected == true
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            e.printStackTrace()
            // The connection state is read only after the call has failed, so code 12 goes with a
            // connected active network and 17 with none.
            return if (connectivityChecker.isNetworkConnected()) {
                errorBuilder.handleRequestError(request, 12)
            } else {
                errorBuilder.handleRequestError(request, 17)
            }
        }

        if (!response.isSuccessful) {
            return errorBuilder.handleResponseError(response, response.code)
        }
        val responseBody = response.readBody()

        // The text match ignores case, so a body of NULL or Null also becomes code 16.
        return if (responseBody.isNullOrEmpty() || "null".equals(responseBody, true)) {
            errorBuilder.handleResponseError(response, 16)
        } else {
            response
        }
    }

    /**
     * Reads the body from a copy of the buffered source, so the response body itself stays unread.
     */
    fun Response.readBody(): String {
        return body!!.source().run {
            // Buffers the whole body first, so the clone holds all of it and not only the part
            // already read.
            request(Long.MAX_VALUE)
            buffer.clone().readString(Charset.forName(Charsets.UTF_8.toString()))
        }
    }
}

/*
 * Turns an error code into a JSON error reply for an OkHttp exchange. Both handlers look the code
 * up in errorMessages and fall back to the UNKNOWN string resource. They format the text with
 * buildErrorBody and pass it to the ResponseFactory helpers. The reply therefore always carries
 * HTTP 203, and the actual error code appears only inside the body.
 */
package responses

import android.content.Context
import com.ellerix.main.R
import java.net.HttpURLConnection
import okhttp3.Request
import okhttp3.Response

class ErrorResponder(val context: Context) : ResponseFactory(), ResponseErrorHandler {

    override fun handleResponseError(response: Response, errorCode:Int): Response {
        return errorMessages().get(errorCode)?.let {
            // Rewrites the existing response, so its request and other builder state stay and only
            // code, message and body change.
            updateOkReply(response, buildErrorBody(errorCode, it))
        } ?: updateOkReply(response, buildErrorBody(errorCode, context.getString(R.string.UNKNOWN)))
    }

    override fun handleRequestError(request: Request, errorCode:Int): Response {
        return errorMessages().get(errorCode)?.let {
            // No response exists yet, so a new one is built around the request.
            createOkReply(request, buildErrorBody(errorCode, it))

        } ?: createOkReply(request, buildErrorBody(errorCode, context.getString(R.string.UNKNOWN)))
    }

    //----------------------------------------------------------------------------------------------
    // Error Codes / Messages
    //----------------------------------------------------------------------------------------------
    fun buildErrorBody(code: Int, msg: String): String {
        // For example, code 404 with message text x gives {"code":404,"data":{},"msg":"x"}.
        return "{\"code\":" + code + ",\"data\":{},\"msg\":\"" + msg + "\"}"
    }

    fun errorMessages(): Map<Int, String> {
        // The map is rebuilt on every call, reading each string from the context; codes 12 and 17
        // share one message.
        return mapOf(
            Pair(HttpURLConnection.HTTP_NOT_MODIFIED, context.getString(R.string.NO_CACHE)),
            Pair(HttpURLConnection.HTTP_UNAUTHORIZED, context.getString(R.string.UNAUTHORIZED)),
            Pair(HttpURLConnection.HTTP_FORBIDDEN, context.getString(R.string.FORBIDDEN)),
            Pair(HttpURLConnection.HTTP_NOT_FOUND, context.getString(R.string.NOT_FOUND)),
            Pair(HttpURLConnection.HTTP_CLIENT_TIMEOUT, context.getString(R.string.REQUEST_TIMEOUT)),
            Pair(HttpURLConnection.HTTP_INTERNAL_ERROR, context.getString(R.string.INTERNAL_SERVER_ERROR)),
            Pair(HttpURLConnection.HTTP_UNAVAILABLE, context.getString(R.string.SERVICE_UNAVAILABLE)),
            Pair(11, context.getString(R.string.PARSE_ERROR)),
            Pair(12, context.getString(R.string.NETWORK_ERROR)),
            Pair(15, context.getString(R.string.TIMEOUT_ERROR)),
            Pair(16, context.getString(R.string.NULL_DATA)),
            Pair(17, context.getString(R.string.NETWORK_ERROR)),
            Pair(10, context.getString(R.string.UNKNOWN))
        )

    }

}

/*
 * Builds synthetic OkHttp responses whose body is a JSON string. The create methods make a new
 * HTTP/1.1 response for a request. The update methods copy an existing response through newBuilder
 * and replace its code, message and body. The Ok variants fix the code at 203 with an empty
 * message.
 */
package responses

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

open class ResponseFactory {

    fun createReply(request: Request, httpCode: Int, httpMsg: String, bodyJsonString: String): Response {
        return Response.Builder()
            .request(request)
            .protocol(Protocol.HTTP_1_1)
            .message(httpMsg)
            .code(httpCode)
            .body(ResponseBody.create("application/json".toMediaType(), bodyJsonString))
            .build()
    }

    fun createOkReply(request: Request, bodyJsonString: String): Response {
        // 203 Non-Authoritative Information
        return createReply(request, 203,"", bodyJsonString)
    }

    fun updateReply(response: Response, httpCode: Int, httpMsg: String, bodyJsonString: String): Response {
        // Request, protocol and headers are kept from the given response.
        return response.newBuilder()
            .message(httpMsg)
            .code(httpCode)
            .body(ResponseBody.create("application/json".toMediaType(), bodyJsonString))
            .build()
    }

    fun updateOkReply(response: Response, bodyJsonString: String): Response {
        return updateReply(response, 203,"", bodyJsonString)
    }
}

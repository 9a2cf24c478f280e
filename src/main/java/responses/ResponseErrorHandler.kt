/*
 * Contract for turning an error code into a substitute OkHttp Response, either from an existing
 * response or from a request alone.
 */
package responses

import okhttp3.Request
import okhttp3.Response

interface ResponseErrorHandler {
    //----------------------------------------------------------------------------------------------
    // Error-Handler
    //----------------------------------------------------------------------------------------------
    fun handleResponseError(response: Response, errorCode:Int): Response

    fun handleRequestError(request: Request, errorCode:Int): Response
}

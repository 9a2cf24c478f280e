/*
 * Sends text for translation through the app's network API and returns the response's data
 * payload. The caller must run it in a coroutine because it suspends. Network and parsing
 * exceptions are not caught here, so they reach the caller.
 */
package app.core

import android.util.Base64
import com.ellerix.kidsguard.net.Api
import com.ellerix.main.dv.api.DreamVidApi
import com.ellerix.main.dv.bean.TranslateBean

class Translator {

    companion object {

        suspend fun translate(text: String, from: String = "auto", to: String = "en"): TranslateBean? {

            // Parameters are gathered in a map sorted by key, but each value is then read back out
            // by name, so the order does not change the request.
            val map = sortedMapOf<String, String>()

            map["system"] = "android"

            // NO_WRAP keeps the Base64 text on one line, so multi-line output cannot split the
            // parameter.
            map["query"] = Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)

            map["from"] = from

            map["to"] = to

            map["timestamp"] = (System.currentTimeMillis() / 1000).toString()

            // Returns only the `data` field, so a response without data gives null.
            return Api.with(DreamVidApi::class.java).translateToBaidu(
                system = map["system"].orEmpty(),
                query = map["query"].orEmpty(),
                from = map["from"].orEmpty(),
                to = map["to"].orEmpty(),
                timestamp = map["timestamp"].orEmpty()
            ).data
        }
    }
}

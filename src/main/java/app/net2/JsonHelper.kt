package app.net2

import com.squareup.moshi.Moshi
import config.sMoshi

/**
 * The app's Moshi instance (the one Api's main client reads with), for code that writes JSON itself.
 */
object JsonHelper {
    val moshi: Moshi get() = sMoshi
}

package com.ellerix.main.config

/**
 * Settings of the earlier photo-repair screens (com.ellerix.main.activity): the install source
 * and language that MainActivity reads from the install tracking, the web pages they open, and the
 * analytics key. app.config.AppConfig holds the same settings for the current screens.
 */
object Constant {
    /** utm_source of the install; "" until MainActivity reads it. */
    var fromSite = ""

    /** Language code of requests and web pages; "EN" until MainActivity reads one. */
    var language = "EN"

    /** The query every web page gets: the user's language. */
    val webParams: String get() = "?lang=" + language.lowercase()

    const val privacy = "https://www.vendor.example/privacy/"
    const val eula = "https://www.vendor.example/eula/"
    const val terms = "https://www.vendor.example/terms/"
    const val contactSupport = "https://www.vendor.example/support/"

    const val umKey = "placeholder-umeng-key"

    /** Error codes of the image-processing service that end a job. */
    val errorCodeMap: Set<Int> = emptySet()
}

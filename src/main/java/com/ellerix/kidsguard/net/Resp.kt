/*
 * Moshi envelope whose code, data and message may each be absent or null.
 */
package com.ellerix.kidsguard.net

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Resp<T>(
    val code: Int?,
    val data: T?,
    val message: String?
)

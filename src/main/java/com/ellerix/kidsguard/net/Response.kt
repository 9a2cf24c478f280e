/*
 * Nullable envelope using msg, whose data is read through the adapter bound to
 * IgnoreStringForObject.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.IgnoreStringForObject
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Response<T>(
    val code: Int?,
    @IgnoreStringForObject
    val data: T?,
    val msg:String?,
)

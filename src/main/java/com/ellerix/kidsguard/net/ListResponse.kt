/*
 * Moshi envelope with required code and msg, whose data is read through the adapter registered for
 * SingleToArray.
 */
package com.ellerix.kidsguard.net

import com.ellerix.kidsguard.net.client.SingleToArray
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ListResponse<T>(
    val code: Int,
    @SingleToArray
    val data: T,
    val msg: String
)

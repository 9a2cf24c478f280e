/*
 * Gson maps the JSON keys "src" and "dst" to source and translated text.
 */
package com.ellerix.main.dv.bean

import com.google.gson.annotations.SerializedName

data class TransResult(
    @SerializedName("dst") val dst: String,
    @SerializedName("src") val src: String
)

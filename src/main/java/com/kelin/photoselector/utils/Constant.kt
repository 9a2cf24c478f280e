package com.kelin.photoselector.utils

/**
 * The end of the file names the selector gives the photos it copies ("result_<time>_.jpg"); ImageUtil.getFormatByName
 * sets it to the extension of the format it picks.
 */
object Constant {
    @get:JvmName("suffixNameValue")
    var suffixName: String = ".jpg"

    fun getSuffixName(): String = suffixName
}

package com.kelin.photoselector.utils

/** The end of the file names the selector gives the photos it copies ("result_<time>_photo.jpg"). */
object Constant {
    @get:JvmName("suffixNameValue")
    val suffixName: String get() = "photo.jpg"

    fun getSuffixName(): String = suffixName
}

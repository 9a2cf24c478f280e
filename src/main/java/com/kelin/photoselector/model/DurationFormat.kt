package com.kelin.photoselector.model

/** A media length in milliseconds as shown: "mm:ss", or "HH:mm:ss" from an hour on; under a second shows "00:01". */
fun Long.formatToDurationString(): String {
    if (this == 0L) return "00:00"
    if (this < 1000) return "00:01"
    val seconds = (this + 500) / 1000
    return if (seconds >= 3600) {
        String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    } else {
        String.format("%02d:%02d", seconds / 60 % 60, seconds % 60)
    }
}

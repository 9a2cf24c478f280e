/*
 * Supplies a formatter for year-month-day dates under the Chinese locale, building a new
 * SimpleDateFormat on each invocation rather than sharing one.
 */
package com.kelin.photoselector.ui

import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Lambda

internal object AlbumFragment2DataFormat : Lambda<SimpleDateFormat>(0),
    () -> SimpleDateFormat {

    override fun invoke(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    }
}

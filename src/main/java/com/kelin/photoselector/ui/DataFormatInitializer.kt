/*
 * Builds a new year-month-day SimpleDateFormat on each call, so no instance is shared.
 */
package com.kelin.photoselector.ui

import java.text.SimpleDateFormat
import java.util.Locale

internal object DataFormatInitializer : () -> SimpleDateFormat {
    override fun invoke(): SimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}

/*
 * Creates a Handler bound to the main looper, so anything posted through it runs on the UI thread.
 */
package com.kelin.photoselector.ui

import android.os.Handler
import android.os.Looper
import kotlin.jvm.internal.Lambda

internal object AlbumFragment2Handler : Lambda<Handler>(0),
    () -> Handler {

    override fun invoke(): Handler {
        return Handler(Looper.getMainLooper())
    }
}

/*
 * Creates a new Handler bound to the main looper on each invocation.
 */
package com.kelin.photoselector.ui

import android.os.Handler
import android.os.Looper

internal object HandlerInitializer : () -> Handler {
    override fun invoke(): Handler = Handler(Looper.getMainLooper())
}

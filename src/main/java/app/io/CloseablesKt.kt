/*
 * Closes a nullable Closeable and attaches any close failure to an earlier exception as
 * suppressed, so the original error is the one that propagates.
 */
package app.io

import java.io.Closeable

internal fun Closeable?.closeFinally(cause: Throwable?) = when {
    this == null -> {}
    cause == null -> close()
    else ->
        try {
            close()
        } catch (closeException: Throwable) {
            cause.addSuppressed(closeException)
        }
}

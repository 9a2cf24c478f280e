/*
 * Runs a block while holding the given object's monitor, returning its result.
 */
package app.sync

object SynchronizedRunner {
    fun <R> runSynchronized(lock: Any, block: () -> R): R {
        return synchronized(lock) {
            block()
        }
    }
}

/*
 * Runs each submitted task immediately on the calling thread.
 */
package executor

import java.util.concurrent.Executor

object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}

/*
 * Runs submitted tasks one at a time, in submission order, on the wrapped executor; each wrapped
 * task calls scheduleNext when it ends.
 */
package app.db

import java.util.ArrayDeque
import java.util.concurrent.Executor

class SerialExecutor(
        val executor: Executor
) : Executor {
    override fun execute(realRunnable: Runnable) = synchronized(lock) {
        tasks.offer(TaskRunner(realRunnable, 0, this))
        if (active == null) {
            scheduleNext()
        }
    }

    fun scheduleNext() {
        synchronized(lock) {
            // An empty queue leaves active null, so the next execute restarts the chain.
            active = tasks.poll()
            active?.let {
                executor.execute(it)
            }
        }
    }

    val tasks = ArrayDeque<Runnable>()
    val lock = Any()

    var active: Runnable? = null
}

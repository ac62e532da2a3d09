/*
 * Dispatches a Runnable to one of five actions chosen by kind, casting target and argument to the
 * types that action needs. Kind 0 is the SerialExecutor chain step, kind 3 completes a one-shot
 * handoff, and the rest forward both values to static methods.
 */
package app.db

import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.show.ShowOperationState

// Runs one of several deferred actions, selected by kind.
class TaskRunner(val target: Any, val kind: Int, val argument: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val realRunnable = target as Runnable
                val serialExecutor = argument as SerialExecutor
                try {
                    realRunnable.run()
                } finally {
                    // Running scheduleNext in finally keeps the queue draining even when the task
                    // throws.
                    serialExecutor.scheduleNext()
                }
            }
            1 -> {
                val dispatcher = target as com.applovin.exoplayer2.b.g_2.a_2
                val error = argument as Exception
                com.applovin.exoplayer2.b.g_2.a_2.j(dispatcher, error)
            }
            2 -> {
                val dispatcher = target as com.applovin.exoplayer2.m.n_2.a_2
                val decoderName = argument as String
                com.applovin.exoplayer2.m.n_2.a_2.f(dispatcher, decoderName)
            }
            3 -> {
                val deferred = target as b7.r_2
                val provided = argument as y7.b_2
                // A second call finds b already replaced and throws.
                if (deferred.b !== b7.r_2.d) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // Under the lock, takes the pending handler out of a and stores the value in b,
                // then calls the handler outside the lock.
                val handler: y7.a_2.a_3 = synchronized(deferred) {
                    val pending = deferred.a
                    deferred.a = null
                    deferred.b = provided
                    pending
                }
                handler.a(provided)
            }
            else -> {
                val operation = target as ShowOperationState
                val error = argument as UnityAds.UnityAdsShowCompletionState
                ShowOperationState.a(operation, error)
            }
        }
    }
}

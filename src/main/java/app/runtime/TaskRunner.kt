/*
 * A Runnable that branches on a type code to one of three actions on its target. Each branch casts
 * the target to the type that action needs.
 */
package app.runtime

import android.util.Log
import com.unity3d.services.ads.operation.load.LoadOperationState
import e8.f0_2

class TaskRunner : Runnable {
    val taskType: Int
    val target: Any

    constructor(target: Any, taskType: Int) {
        this.taskType = taskType
        this.target = target
    }
    
    override fun run() {
        when (this.taskType) {
            4 -> {
                com.applovin.exoplayer2.ui.f_2.u(this.target as com.applovin.exoplayer2.ui.f_2)
            }
            5 -> {
                // Type 5 logs a warning that intent processing is taking too long, then sets a
                // null result on the request's b.
                val request: f0_2.a_2 = this.target as f0_2.a_2
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + request.a.action + " App may get closed.")
                request.b.trySetResult(null)
            }
            else -> {
                LoadOperationState.a(this.target as LoadOperationState)
            }
        }
    }
}

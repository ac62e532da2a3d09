/*
 * Holds FlowCollector.emit as a plain three-argument function taking collector, value and
 * continuation.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

object EmitFunctionHolder {
    @JvmField
    val emitFunction: Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?> =
        FlowCollector<Any?>::emit as Function3<FlowCollector<Any?>, Any?, Continuation<Unit>, Any?>
}

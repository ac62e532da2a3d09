package app.flow

import com.bumptech.glide.manager.f_2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.internal.threadContextElements
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    val context: CoroutineContext
) : FlowCollector<T> {

    /**
     * Computed once at construction so every emit reuses the same thread-context state.
     */
    val contextState: Any = threadContextElements(context)

    /**
     * Created once so emit does not build a new lambda for each value.
     */
    val emitRef: suspend (T) -> Unit = { value -> collector.emit(value) }

    override suspend fun emit(value: T) {
        f_2.p(context, value, contextState, emitRef)
    }
}

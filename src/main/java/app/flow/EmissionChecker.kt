package app.flow

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlin.coroutines.CoroutineContext

/**
 * Fold step over the emission context: counts elements it shares with the collect context, or
 * returns Integer.MIN_VALUE once any element differs.
 */
class EmissionChecker(val owner: SafeCollector<*>) : Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(count: Int, element: CoroutineContext.Element): Int {
        val key = element.key
        val collectElement = owner.collectContext[key]
        if (key === Job) {
            val collectJob = collectElement as Job?
            var emissionParentJob = element as Job?
            // Climb through scope coroutines until the collecting job or a foreign job is reached
            while (true) {
                if (emissionParentJob == null) break
                if (emissionParentJob === collectJob || emissionParentJob !is ScopeCoroutine<*>) break

                // Scope coroutines are transparent, so step up to the parent job to reach the real
                // owner of the emission.
                emissionParentJob = emissionParentJob.parentHandle?.parent
            }

            if (emissionParentJob !== collectJob) {
                error(
                    "Flow invariant is violated:\n" +
                            "\t\tEmission from another coroutine is detected.\n" +
                            "\t\tChild of $emissionParentJob, expected child of $collectJob.\n" +
                            "\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n" +
                            "\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
                )
            }

            // A null collect job is not an element of the collect context, so it is not counted.
            return if (collectJob != null) count + 1 else count
        }

        // A differing element drives the count far negative so it cannot match a valid total.
        return if (element !== collectElement) Integer.MIN_VALUE else count + 1
    }
}

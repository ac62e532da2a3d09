package app.dispatch

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.AbstractCoroutineContextKey
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.getPolymorphicElement
import kotlin.coroutines.minusPolymorphicKey
import kotlinx.coroutines.internal.DispatchedContinuation

/**
 * Installs under the ContinuationInterceptor key, so a context holds at most one dispatcher and
 * adding another replaces it.
 */
@OptIn(ExperimentalStdlibApi::class)
abstract class BaseDispatcher : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    open fun isDispatchNeeded(): Boolean {
        // Unconfined dispatchers run the continuation in place; every other subclass asks to be
        // dispatched.
        return this !is UnconfinedDispatcher
    }
    abstract fun dispatch(context: CoroutineContext, block: Runnable)

    /**
     * Sub-key that only matches elements that are BaseDispatcher instances; the cast yields null
     * for any other interceptor.
     */
    class DispatcherKey() : AbstractCoroutineContextKey<ContinuationInterceptor, BaseDispatcher>(ContinuationInterceptor, KeyCastFunction)
    {
        object KeyCastFunction : Function1<CoroutineContext.Element, BaseDispatcher?>
        { override fun invoke(element: CoroutineContext.Element): BaseDispatcher?
            { return element as? BaseDispatcher }
        }
    }

    /**
     * Every resumed continuation is wrapped so that it goes through this dispatcher's dispatch.
     */
    final override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> { return DispatchedContinuation(this, continuation) }

    /**
     * Only continuations produced by interceptContinuation reach here, so the cast holds for them.
     */
    final override fun releaseInterceptedContinuation(continuation: Continuation<*>) { (continuation as DispatchedContinuation<*>).release() }
    companion object { @JvmField val KEY = DispatcherKey() }

    override fun toString(): String { return "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}" }

    // Resolves both the interceptor key and any sub-key whose cast accepts this dispatcher.
    final override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? { return getPolymorphicElement(key) }

    /**
     * Removing either the interceptor key or the sub-key drops this dispatcher from the context.
     */
    final override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext { return minusPolymorphicKey(key) }
}

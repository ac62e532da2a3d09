package app.dispatch

import com.google.android.gms.internal.ads.lt
import kotlin.coroutines.CoroutineContext

object CoroutineExceptions
{
    // Handlers are read once when the object loads; constrainOnce stops the sequence being
    // iterated a second time.
    val HANDLERS: List<ExceptionHandler> = lt.c().asSequence().constrainOnce().toList()
    fun handleCoroutineException(context: CoroutineContext, exception: Throwable)
    {
        // A failing handler is reported to the thread's uncaught handler and the loop goes on to
        // the remaining handlers.
        for (handler in HANDLERS) { try { handler.handleException(context, exception) } catch (t: Throwable) { val currentThread = Thread.currentThread(); currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, if (exception === t) exception else RuntimeException("Exception while trying to handle coroutine exception", t).apply { addSuppressed(exception) } ) } }
        // The context dump is attached as a suppressed exception; runCatching keeps a failing
        // addSuppressed from hiding the original error.
        val currentThread = Thread.currentThread() ; runCatching { exception.addSuppressed(ContextDump(context)) } ; currentThread.uncaughtExceptionHandler.uncaughtException(currentThread, exception) }
}

/*
 * A coroutine context element whose key is one shared companion Key instance.
 */
package app.db

import kotlin.coroutines.CoroutineContext

class ContextElement : CoroutineContext.Element {
    override val key: CoroutineContext.Key<ContextElement>
        get() = KEY

    class Key : CoroutineContext.Key<ContextElement>

    companion object {
        val KEY = Key()
    }
}

/*
 * Holds a collection picked by a kind code, removes routes under a lock, and returns an s0_2 built
 * from i0_2.b.
 */
package app.runtime

import java.util.ArrayDeque
import java.util.HashMap
import java.util.LinkedHashSet
import okhttp3.Route
import y4.h0_2
import y4.i0_2
import y4.m0_2
import y4.s0_2

class RouteRegistry : m0_2 {
    val routes: Any

    constructor(kind: Int) {
        // Kind 1 gives a HashMap, kind 4 a LinkedHashSet, and any other value an ArrayDeque.
        when (kind) {
            1 -> routes = HashMap<Any?, Any?>()
            4 -> routes = LinkedHashSet<Any>()
            else -> routes = ArrayDeque<Any>()
        }
    }

    @Synchronized
    fun removeRoute(route: Route) {
        (routes as MutableSet<Any?>).remove(route)
    }

    override fun zzb(): Any {
        val value: h0_2 = i0_2.b
        a7.a_2.x(value)
        return s0_2(value)
    }
}

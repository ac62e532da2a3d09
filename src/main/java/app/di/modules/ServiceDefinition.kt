package app.di.modules

import java.lang.reflect.Modifier
import java.lang.reflect.Proxy
import java.util.ArrayDeque
import java.util.Collections
import java.util.Objects
import oc.a0_2
import oc.b0_2
import oc.w_2
import eltelin.lunak.wallpaper.data.network.service.Service
import share.core.data.remote.client.Client

val ServiceDefinition: Function2<yb.h_2, vb.a_2, Service> = { it, _ ->
    val client = Client.generateOkHttpClient(false, null, it.a(null, j3.a_2::class, null) as j3.a_2)
    val builder = b0_2.a_2()
    builder.a("http://localhost/")
    Objects.requireNonNull(client, "client == null")
    builder.b = client
    val gson = h8.h_2()
    val converterFactory = pc.a_2(gson)
    builder.d.add(converterFactory)
    val retrofit = builder.b()

    // Validates the API interface before creating the proxy.
    if (!Service::class.java.isInterface) {
        throw IllegalArgumentException("API declarations must be interfaces.")
    }
    val deque = ArrayDeque<Class<*>>(1)
    deque.add(Service::class.java)
    while (!deque.isEmpty()) {
        val candidate = deque.removeFirst()
        // Generic interfaces anywhere in the hierarchy are rejected; the message names the
        // offender and Service.
        if (candidate.typeParameters.size != 0) {
            val message = StringBuilder("Type parameters are unsupported on ")
            message.append(candidate.name)
            if (candidate != Service::class.java) {
                message.append(" which is an interface of ")
                message.append(Service::class.java.name)
            }
            throw IllegalArgumentException(message.toString())
        }
        // Queues super-interfaces so the whole hierarchy is checked breadth-first.
        Collections.addAll(deque, *candidate.interfaces)
    }
    if (retrofit.g) {
        // Static methods are always skipped; default methods are skipped only when the platform
        // flag is set.
        val platform = w_2.c
        for (method in Service::class.java.declaredMethods) {
            if (!(platform.a && method.isDefault) && !Modifier.isStatic(method.modifiers)) {
                retrofit.b(method)
            }
        }
    }
    Proxy.newProxyInstance(
            Service::class.java.classLoader,
            arrayOf<Class<*>>(Service::class.java),
            a0_2(retrofit)
    ) as Service
}

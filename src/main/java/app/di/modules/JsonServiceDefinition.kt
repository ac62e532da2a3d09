package app.di.modules

import android.content.Context
import share.core.data.remote.client.Client

/**
 * The result is typed Any, so consumers must cast; a missing Context becomes a setup error.
 */
val JsonServiceDefinition: Function2<yb.h_2, vb.a_2, Any> = { it, _ ->
    val context = try {
        it.a(null, Context::class, null) as Context
    } catch (e: Exception) {
        throw lb.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
    Client.provideChuckerInterceptor(context)
}

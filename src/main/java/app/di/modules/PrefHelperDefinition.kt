package app.di.modules

import android.content.Context
import share.core.helper.PrefHelper

val PrefHelperDefinition: Function2<yb.h_2, vb.a_2, PrefHelper> = { it, _ ->
    val context = try {
        it.a(null, Context::class, null) as Context
    } catch (e: Exception) {
        // Any failure resolving Context becomes a setup error; the original exception is dropped.
        throw lb.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
    PrefHelper(context)
}

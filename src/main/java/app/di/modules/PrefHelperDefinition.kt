package app.di.modules

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import share.core.helper.PrefHelper

val PrefHelperDefinition: Function2<Scope, ParametersHolder, PrefHelper> = { it, _ ->
    val context = try {
        it.get<Context>(Context::class, null, null)
    } catch (e: Exception) {
        // Any failure resolving Context becomes a setup error; the original exception is dropped.
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
    PrefHelper(context)
}

package app.di.modules

import org.koin.android.error.MissingAndroidContextException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import share.core.data.remote.client.Client

/**
 * Builds the ChuckerInterceptor that the Service's client carries; a missing Context becomes a
 * setup error.
 */
val JsonServiceDefinition: Function2<Scope, ParametersHolder, ChuckerInterceptor> = { it, _ ->
    val context = try {
        it.get<Context>(Context::class, null, null)
    } catch (e: Exception) {
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
    Client.provideChuckerInterceptor(context)
}

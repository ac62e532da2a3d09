package app.di.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import com.chuckerteam.chucker.api.ChuckerInterceptor
import share.core.data.remote.client.Client

/**
 * Builds the ChuckerInterceptor that the Service's client carries.
 */
val ChuckerInterceptorDefinition: Function2<Scope, ParametersHolder, ChuckerInterceptor> = { it, _ ->
    Client.provideChuckerInterceptor(it.androidContext())
}

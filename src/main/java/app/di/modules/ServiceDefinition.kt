/*
 * Koin definition building the Retrofit Service proxy over an OkHttp client from Client that
 * carries the scope's ChuckerInterceptor, with Gson converting bodies.
 */
package app.di.modules

import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import eltelin.lunak.wallpaper.data.network.service.Service
import share.core.data.remote.client.Client

/**
 * The base URL ends in a slash, which Retrofit requires; relative endpoint paths resolve against
 * it.
 */
val ServiceDefinition: Function2<Scope, ParametersHolder, Service> = { it, _ ->
    val client = Client.generateOkHttpClient(false, null, it.get<ChuckerInterceptor>())
    val builder = Retrofit.Builder()
    builder.baseUrl("http://localhost/")
    builder.client(client)
    val gson = Gson()
    val converterFactory = GsonConverterFactory.create(gson)
    builder.addConverterFactory(converterFactory)
    val retrofit = builder.build()

    // Validates the API interface and creates its proxy.
    retrofit.create(Service::class.java)
}

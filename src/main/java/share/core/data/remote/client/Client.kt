/*
 * Builds Retrofit service proxies over an OkHttp client with 60-second connect, read and write
 * timeouts and up to three optional application interceptors. createWebService calls
 * generateOkHttpClient first, then wraps that client in a Retrofit instance with a Gson converter
 * and returns the generated implementation of the interface T. Interceptors are always added in
 * the same order: body logging, then the auth interceptor, then Chucker.
 */
package share.core.data.remote.client

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import share.core.data.remote.client.interceptor.AuthInterceptor

object Client {

        /**
         * Inline with a reified T so the interface class can be read at runtime; the default base
         * URL ends in a slash, as Retrofit requires of a base URL.
         */
        inline fun <reified T> createWebService(
            loggingEnabled: Boolean = false,
            baseUrl: String = "http://localhost/",
            interceptor: AuthInterceptor? = null,
            chucker: ChuckerInterceptor? = null
        ): T {
            val okHttpClient = generateOkHttpClient(loggingEnabled, interceptor, chucker)

            val retrofit = Retrofit.Builder().apply {
                baseUrl(baseUrl)
                client(okHttpClient)
                addConverterFactory(GsonConverterFactory.create(Gson()))
            }.build()

            return retrofit.create(T::class.java)
        }

        fun generateOkHttpClient(
            loggingEnabled: Boolean,
            interceptor: AuthInterceptor?,
            chucker: ChuckerInterceptor?
        ): OkHttpClient {
            val builder = OkHttpClient.Builder().apply {
                connectTimeout(60, TimeUnit.SECONDS)
                readTimeout(60, TimeUnit.SECONDS)
                writeTimeout(60, TimeUnit.SECONDS)
            }

            if (loggingEnabled) {
                val loggingInterceptor = HttpLoggingInterceptor().apply {
                    // logging level
                    level = HttpLoggingInterceptor.Level.BODY
                }
                // OkHttp runs application interceptors in the order they were added, so this
                // logger sees each request before the auth interceptor changes it.
                builder.interceptors().add(loggingInterceptor)
            }
            interceptor?.also { builder.interceptors().add(it) }
            chucker?.also { builder.interceptors().add(it) }
            return builder.build()
        }

        fun provideChuckerInterceptor(context: Context, vararg headers: String): ChuckerInterceptor =
            ChuckerInterceptor(context)
}

package share.core.data.remote.client

import android.content.Context
import h8.h_2
import j3.a_2
import java.util.concurrent.TimeUnit
import oa.v_2
import oc.b0_2
import pa.b_2
import share.core.data.remote.client.interceptor.AuthInterceptor

object Client {

        /**
         * Builds a new client per call, so callers should keep the returned service rather than
         * calling this repeatedly.
         */
        inline fun <reified T> createWebService(
            loggingEnabled: Boolean = false,
            baseUrl: String = "http://localhost/",
            interceptor: AuthInterceptor? = null,
            chucker: a_2? = null
        ): T {
            val okHttpClient = generateOkHttpClient(loggingEnabled, interceptor, chucker)

            // The base URL must be set before the final call, which builds the service from it.
            val retrofit = b0_2.a_2().apply {
                a(baseUrl)
                b = okHttpClient
                d.add(pc.a_2(h_2()))
            }.b()

            return retrofit.a(T::class.java)
        }

        fun generateOkHttpClient(
            loggingEnabled: Boolean,
            interceptor: AuthInterceptor?,
            chucker: a_2?
        ): v_2 {
            val builder = v_2.a_2().apply {
                // All three timeouts use the same 60-second value; change them together to keep
                // the behaviour uniform.
                this.z = b_2.b(60, TimeUnit.SECONDS)
                this.y = b_2.b(60, TimeUnit.SECONDS)
                this.w = b_2.b(60, TimeUnit.SECONDS)
            }

            // With logging off, no logging interceptor is added at all.
            if (loggingEnabled) {
                val loggingInterceptor = ab.b_2().apply {
                    // logging level
                    this.c = 4
                }
                builder.c.add(loggingInterceptor)
            }
            // Interceptors run in the order added: logging first, then auth, then the chucker one.
            // Null arguments are skipped.
            interceptor?.also { builder.c.add(it) }
            chucker?.also { builder.c.add(it) }
            return v_2(builder)
        }

        /**
         * The headers argument is accepted but not used.
         */
        fun provideChuckerInterceptor(context: Context, vararg headers: String): a_2 =
            a_2(context)
}

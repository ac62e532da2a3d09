/*
 * Base for OkHttp interceptors that hold a PrefHelper; each subclass supplies its own intercept
 * logic.
 */
package share.core.data.remote.client.interceptor

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import share.core.helper.PrefHelper

abstract class AuthInterceptor(private val prefHelper: PrefHelper) : Interceptor {
    @Throws(IOException::class)
    abstract override fun intercept(chain: Interceptor.Chain): Response
}

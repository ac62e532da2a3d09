package share.core.data.remote.client.interceptor

import java.io.IOException
import oa.b0_2
import oa.s_2
import share.core.helper.PrefHelper

/**
 * Subclasses define intercept; the stored prefHelper stays private to this class.
 */
abstract class AuthInterceptor(private val prefHelper: PrefHelper) : s_2 {
    @Throws(IOException::class)
    abstract override fun intercept(chain: s_2.a_2): b0_2
}

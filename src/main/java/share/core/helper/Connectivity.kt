/*
 * Answers whether the device is online by asking the system connectivity service for its active
 * network on every call.
 */
package share.core.helper

import android.content.Context
import android.net.ConnectivityManager

object Connectivity {
    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun hasInternet(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the chain yields null, and null equals true is false, so offline
        // answers false.
        return manager.activeNetworkInfo?.isConnected == true
    }
}

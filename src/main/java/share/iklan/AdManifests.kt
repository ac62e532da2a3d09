/*
 * Writes the AdMob and StartApp application IDs into the package's meta-data bundle. It then
 * starts the StartApp SDK, with return ads, when AdMob is skipped for a newer build or when the
 * saved main channel is not AdMob. A missing package only prints a stack trace.
 */
package share.iklan

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import com.startapp.sdk.adsbase.StartAppSDK
import share.foundation.data.AdConfig

object AdManifests {

    /**
     * Add meta-data to app manifests
     */
    fun init(
        context: Context,
        ads: AdConfig,
        packageManager: PackageManager,
        packageName: String,
        installedBuild: Int,
        requiredBuild: Int
    ) {
        try {
            val appInfo: ApplicationInfo =
                packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                )
            var metaData = appInfo.metaData
            // Adding admob app ID to your meta-data in Manifest
            metaData.putString("com.google.android.gms.ads.APPLICATION_ID", ads.adMob.appId)
            // Adding StartApp app ID to your meta-data in Manifest
            metaData.putString("com.startapp.sdk.APPLICATION_ID", ads.startapp.appId)
            // The saved ads config must already exist, because AdUtils asserts it is non-null and
            // only NameNotFoundException is caught here.
            val config = AdUtils.getConfigurationAds(context)
            val skipAdmob = AdUtils.shouldSkipAdmob(installedBuild, requiredBuild)
            val mainChannelAds = config.config.mainChannel
            // Example: with installedBuild 12 and requiredBuild 10, StartApp starts whatever the
            // channel is; with 10 and 10, it starts only if mainChannel is not "admob".
            if (skipAdmob || mainChannelAds != AdUtils.ADS_CHANNEL_ADMOB) {
                StartAppSDK.init(context, ads.startapp.appId, true);
                StartAppSDK.enableReturnAds(true)
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }

}

/*
 * Holds the ads module's preference keys, channel names and debug unit IDs. It also reads and
 * writes state in the "share.iklan" preferences through PrefHelper: a first-open flag, the saved
 * AdConfig and per-screen intervals. Each call builds a new PrefHelper on the same preference
 * name, so all of these values share one store.
 */
package share.iklan

import android.content.Context
import share.iklan.data.AdConfig
import share.iklan.helper.PrefHelper

internal object AdUtils {

    const val KEY_PREF_ALREADY_OPEN = "share.iklan.already_open"

    internal const val FORCE_ADS_UNIT = "admob"
    /**
     * Name preference to save configuration of ads
     */
    internal const val NAME_PREF_ADS_CONFIG_V2 = "share.iklan"
    /**
     * Key saved ads configuration
     */
    internal const val KEY_PREF_ADS_CONFIG_V2 = "ads"
    internal const val PREF_BUILD_VERSION = "pref-build-version"

    internal const val ADMOB_TEST_DEVICE_ID = "D81E4638BD6DD3E74B25B5CDDF1DE75A"

    internal const val ADS_CHANNEL_ADMOB = "admob"
    internal const val ADS_CHANNEL_STARTAPP = "startapp"
    internal const val ADS_CHANNEL_APPLOVIN = "applovin"
    internal const val ADS_CHANNEL_UNITY = "unity"


    /**
     * Returns the flag as it was stored before this call, and saves true when it was false, so any
     * later call returns true.
     */
    fun isAlreadyOpen(context: Context): Boolean {
        val isAlreadyOpen = PrefHelper(context, NAME_PREF_ADS_CONFIG_V2).getBoolean(
            KEY_PREF_ALREADY_OPEN)
        if (!isAlreadyOpen) {
            PrefHelper(context, NAME_PREF_ADS_CONFIG_V2).saveBoolean(
                KEY_PREF_ALREADY_OPEN, true)
        }
        return isAlreadyOpen
    }

     /**
      * True only when the installed build is strictly newer: 11 against 10 gives true, and 10
      * against 10 gives false.
      */
     fun shouldSkipAdmob(installedBuild: Int, requiredBuild: Int): Boolean {
        return installedBuild > requiredBuild
    }

    fun getConfigurationAds(context: Context): AdConfig = getConfig(context)

    /**
     * The !! throws when getObject yields null, so a config must be saved under "ads" before this
     * or getConfigurationAds is called.
     */
    fun getConfig(context: Context): AdConfig = PrefHelper(context, NAME_PREF_ADS_CONFIG_V2)
        .getObject(KEY_PREF_ADS_CONFIG_V2, AdConfig::class.java)!!

    /**
     * Each screen's interval is stored under its name plus "-interval", so screen "home" reads key
     * "home-interval".
     */
    internal fun getScreenInterval(context: Context, screen: String): Int =
        PrefHelper(context, NAME_PREF_ADS_CONFIG_V2).getInt("$screen-interval")

    internal fun saveScreenInterval(context: Context, screen: String, num: Int) =
        PrefHelper(context, NAME_PREF_ADS_CONFIG_V2).saveInt("$screen-interval", num)

    internal val FORCE_ADS: Boolean
        get() {
            return false
        }

    const val ADMOB_INTERSTITIAL_UNIT_ID_DEBUG =
        "ca-app-pub-3940256099942544/1033173712"
    const val ADMOB_APP_OPEN_UNIT_ID_DEBUG =
        "ca-app-pub-3940256099942544/3419835294"
    const val ADMOB_REWARD_UNIT_ID_DEBUG =
        "ca-app-pub-3940256099942544/5224354917"
    const val ADMOB_NATIVE_UNIT_ID_DEBUG =
        "ca-app-pub-3940256099942544/2247696110"
    const val ADMOB_BANNER_UNIT_ID_DEBUG =
        "ca-app-pub-3940256099942544/6300978111"
    const val ADS_NATIVE_MAX_LOAD_ADS: Int = 5
}

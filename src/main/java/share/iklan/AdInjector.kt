package share.iklan

import android.content.Context
import share.iklan.helper.PrefHelper

/**
 * Entry points through which the app hands its settings and the remote ad config to this module.
 */
object AdInjector {

    fun injectSetting(context: Context, isDebug: Boolean) {
        // Later reads of AdConst.IS_DEBUG see this value until the next call.
        AdConst.IS_DEBUG = isDebug
    }

    /**
     * Stores the ad config JSON where AdUtils.getConfig reads it.
     */
    fun injectConfig(context: Context, json: String) =
        PrefHelper(context, AdUtils.NAME_PREF_ADS_CONFIG_V2).saveObjectJSON(AdUtils.KEY_PREF_ADS_CONFIG_V2, json)

    /**
     * Starts every screen's interstitial counter from zero again.
     */
    fun resetScreenInterval(context: Context) =
        PrefHelper(context, AdUtils.NAME_PREF_ADS_CONFIG_V2).clearContains("-interval")
}

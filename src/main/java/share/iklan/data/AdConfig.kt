/*
 * Holds ad settings: one group of ids for each of four ad networks, plus a general Config block
 * whose isEnabled decides whether ads are shown at all.
 */
package share.iklan.data

import share.iklan.AdConst

data class AdConfig(val adMob: ChannelAdmob,
                    val startapp: ChannelStartapp,
                    val unity: ChannelUnity,
                    val applovin: ChannelApplovin,
                    val config: Config
) {


    /**
     * Only the general Config block is checked here; the network groups are not looked at.
     */
    fun isNull(): Boolean {
        return config == null
    }

    data class Config(
        val interstitialInterval: Int,
        val channels: List<String>,
        val keywords: List<String>,
        val mainChannel: String,
        val enableAd: Boolean,
    ) {
        /**
         * True only when enableAd is set and APP_VERSION_COMPILE is not above APP_VERSION_REMOTE.
         * For example, compile 5 with remote 6 or 5 gives true, but compile 7 with remote 6 gives
         * false even when enableAd is true.
         */
        val isEnabled: Boolean get() {
            return enableAd &&
                    AdConst.APP_VERSION_COMPILE <= AdConst.APP_VERSION_REMOTE
        }
    }

    data class ChannelAdmob(val appId: String,
                                   val bannerId: String,
                                   val interstitialId: String,
                                   val nativeId: String,
                                   val rewardId: String,
                                   val openAppId: String
    )

    data class ChannelStartapp(val appId: String)

    data class ChannelUnity(val appId: String)

    data class ChannelApplovin(
        val key: String,
        val mediationProvider: String,
        val bannerId: String,
        val interstitialId: String,
        val rewardId: String,
        val nativeId: String,
        val openAppId: String
    )


}

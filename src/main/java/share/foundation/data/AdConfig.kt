/*
 * Groups settings for the adMob, startapp, unity and applovin ad channels with one shared Config,
 * all as immutable data classes whose only logic is a null check.
 */
package share.foundation.data

import share.foundation.extensions.AnyKt

data class AdConfig(
    val adMob: ChannelAdmob,
    val startapp: ChannelStartapp,
    val unity: ChannelUnity,
    val applovin: ChannelApplovin,
    val config: Config
){
    /**
     * Only config is checked, through AnyKt.isNull; the four channel objects are not checked.
     */
    val isNull: Boolean get() = AnyKt.isNull(config)

    data class Config(
        val interstitialInterval: Int,
        val channels: List<String>,
        val keywords: List<String>,
        val mainChannel: String,
        val enableAd: Boolean
    )

    data class ChannelAdmob(
        val appId: String,
        val bannerId: String,
        val interstitialId: String,
        val nativeId: String,
        val rewardId: String,
        val openAppId: String
    )

    data class ChannelStartapp(
        val appId: String
    )

    data class ChannelUnity(
        val appId: String
    )

    /**
     * Unlike the other channels, this one has a key and mediationProvider instead of an appId.
     */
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

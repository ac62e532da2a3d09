/*
 * Bundles settings for four ad channels plus one shared AdConfig.Config.
 */
package share.core.model

import share.foundation.data.AdConfig

data class Ads(
    val adMob: AdConfig.ChannelAdmob,
    val startapp: AdConfig.ChannelStartapp,
    val unity: AdConfig.ChannelUnity,
    val applovin: AdConfig.ChannelApplovin,
    val config: AdConfig.Config
)

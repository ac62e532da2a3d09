/*
 * Pairs the app description with its full AdConfig ad setup.
 */
package share.core.model

import share.foundation.data.AdConfig

data class Config(
    val app: App,
    val ads: AdConfig
)

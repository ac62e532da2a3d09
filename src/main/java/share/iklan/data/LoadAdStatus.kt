package share.iklan.data

/**
 * The result of a channel's last load, as the units keep it per channel.
 */
data class LoadAdStatus(val isLoaded: Boolean, val isError: Boolean)

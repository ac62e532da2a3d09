package share.iklan

/**
 * Values the app sets at start and after loading the remote config. Ads stay off while
 * APP_VERSION_COMPILE is above APP_VERSION_REMOTE (see AdConfig.Config.isEnabled).
 */
object AdConst {
    var IS_DEBUG: Boolean = false
    /**
     * Both versions start at zero, so until they are set the compile version is not above the
     * remote one.
     */
    var APP_VERSION_COMPILE: Int = 0
    var APP_VERSION_REMOTE: Int = 0
}

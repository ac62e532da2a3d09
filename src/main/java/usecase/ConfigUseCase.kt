package usecase

import share.core.model.Config

/**
 * The app config as kept in the preferences between launches.
 */
interface ConfigUseCase {
    fun isReady(): Boolean
    fun cachedConfig(): Config
    fun refresh()
    /**
     * Valid means saved today; isReady only means saved on some day.
     */
    fun isCacheValid(): Boolean
    fun clear()
    fun saveConfig(config: Config)
}

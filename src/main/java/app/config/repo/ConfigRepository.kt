package app.config.repo

import kotlinx.coroutines.flow.Flow
import share.core.base.ViewState
import share.core.model.Category
import share.core.model.Config
import share.core.model.MoreApp

/**
 * The app config, the categories and the more-apps list, from the blog or from the local stores.
 */
interface ConfigRepository {
    fun isConfigReady(): Boolean
    /**
     * Returns a non-null Config, which MainViewModel reads once when it is created.
     */
    fun getCachedConfig(): Config
    fun isCacheValid(): Boolean
    fun clearConfig()
    fun getMoreApps(url: String): Flow<ViewState<List<MoreApp>>>
    fun getConfig(isOnline: Boolean): Flow<ViewState<Config>>
    fun fetchCategories(url: String, tag: String): Flow<ViewState<List<Category>>>
    fun setDownloaded()
}

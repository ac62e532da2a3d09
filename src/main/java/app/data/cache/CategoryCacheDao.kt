package app.data.cache

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel

/**
 * Each method returns whatever the matching database call helper returns for its continuation
 * argument.
 */
interface CategoryCacheDao {

    suspend fun insertAll(categories: List<CategoryCacheModel>)

    /**
     * key is a LIKE pattern, and CategoryCacheImpl wraps it in % before passing it.
     */
    suspend fun queryByKey(key: String): List<CategoryCacheModel>

    suspend fun deleteByKey(key: String)
}

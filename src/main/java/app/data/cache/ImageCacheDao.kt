package app.data.cache

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel

/**
 * Each method returns whatever the matching database call helper returns for its continuation.
 */
interface ImageCacheDao {
    suspend fun insertAll(list: List<ImageCacheModel>)

    /**
     * key is matched with SQL LIKE, so it is a pattern, not an exact key.
     */
    suspend fun queryByKey(key: String): List<ImageCacheModel>

    suspend fun deleteByKey(key: String)
}

package app.data.cache

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel

/**
 * Each method returns whatever the matching database call helper returns for its call or
 * completion.
 */
interface ImageCacheDao {
    suspend fun insertAll(list: List<ImageCacheModel>)

    suspend fun queryByKey(str: String): List<ImageCacheModel>

    suspend fun deleteByKey(str: String)
}

/*
 * Saves images under a key and query, and reads cached image rows back by query.
 */
package app.cache.dao

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel
import share.core.model.Image

interface ImageCache {
    suspend fun saveImages(key: String, query: String, list: List<Image>)

    suspend fun getCachedImages(query: String): List<ImageCacheModel>
}

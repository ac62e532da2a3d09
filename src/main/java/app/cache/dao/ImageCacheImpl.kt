/*
 * Replaces cached images for a search: rows matching the wrapped query pattern are deleted, then
 * each Image is copied field by field into an ImageCacheModel under key.
 */
package app.cache.dao

import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel
import app.data.cache.ImageCacheDao
import share.core.model.Image

class ImageCacheImpl(private val imageCacheRoomDao: ImageCacheDao) : ImageCache {

    override suspend fun saveImages(key: String, query: String, list: List<Image>) {
        // A query of "sea" gives the pattern "%sea%", which is used for deletion here and for
        // lookup in getCachedImages.
        val likeQuery = "%$query%"
        imageCacheRoomDao.deleteByKey(likeQuery)
        val newList = list.map {
            ImageCacheModel(
                key = key,
                x1200 = it.x1200,
                x236 = it.x236,
                x564 = it.x564,
                x736 = it.x736,
                height = it.height,
                obj_id = it.id,
                isVertical = it.isVertical,
                url = it.url,
                width = it.width,
                xOriginal = it.xOriginal
            )
        }
        imageCacheRoomDao.insertAll(newList)
    }

    override suspend fun getCachedImages(query: String): List<ImageCacheModel> {
        return imageCacheRoomDao.queryByKey("%$query%")
    }
}

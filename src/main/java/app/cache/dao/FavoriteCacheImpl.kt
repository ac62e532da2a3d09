/*
 * Manages favourite images through a DAO. saveFavorite toggles an image by URL, and reads fall
 * back to an empty list or false when the DAO throws.
 */
package app.cache.dao

import mapper.toModel
import app.data.cache.FavoriteDao
import share.core.model.Image

class FavoriteCacheImpl(private val favoriteRoomDao: FavoriteDao) : FavoriteCache {
    override suspend fun getFavorites(): List<Image> {
        return try {
            favoriteRoomDao.getAll().map { model ->
                model.toEntity()
            }
        } catch (e: Exception) {
            emptyList()
        }
    }

    override suspend fun saveFavorite(image: Image) {
        try {
            val data = favoriteRoomDao.findByUrl(image.url)
            when {
                // If a row with this URL already exists, the favourite is removed; otherwise the
                // image is inserted.
                data != null && data.url == image.url -> {
                    favoriteRoomDao.deleteByUrl(image.url)
                }
                else -> {
                    favoriteRoomDao.insert(image.toModel())
                }
            }
        } catch (e: Exception) {
            // If the lookup or delete throws, the image is inserted anyway.
            favoriteRoomDao.insert(image.toModel())
        }
    }

    override suspend fun isFavorite(url: String?): Boolean {
        return try {
            val data = favoriteRoomDao.findByUrl(url)
            data != null && data.url == url
        } catch (e: Exception) {
            false
        }
    }
}

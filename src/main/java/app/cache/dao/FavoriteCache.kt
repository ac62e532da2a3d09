/*
 * Lists and saves favorite images, and checks whether a nullable URL is a favorite.
 */
package app.cache.dao

import share.core.model.Image

interface FavoriteCache {
    suspend fun getFavorites(): List<Image>

    suspend fun saveFavorite(image: Image)

    suspend fun isFavorite(url: String?): Boolean
}

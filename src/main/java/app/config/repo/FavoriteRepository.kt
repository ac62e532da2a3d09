/*
 * Lists and saves favorite images, and checks by non-null URL whether one is a favorite.
 */
package app.config.repo

import share.core.model.Image

interface FavoriteRepository {
    suspend fun getFavorites(): List<Image>

    suspend fun saveFavorite(image: Image)

    suspend fun isFavorite(url: String): Boolean
}

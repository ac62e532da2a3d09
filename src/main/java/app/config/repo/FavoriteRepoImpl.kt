package app.config.repo

import app.cache.dao.FavoriteCache
import share.core.model.Image

/**
 * Every call is passed straight to the FavoriteCache without caching or mapping.
 */
class FavoriteRepoImpl(
    private val favoriteCache: FavoriteCache
) : FavoriteRepository {

    override suspend fun getFavorites(): List<Image> =
        favoriteCache.getFavorites()

    override suspend fun saveFavorite(image: Image) {
        favoriteCache.saveFavorite(image)
    }

    override suspend fun isFavorite(url: String): Boolean =
        favoriteCache.isFavorite(url)
}

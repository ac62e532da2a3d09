package app.config.repo

import share.core.model.Image

/**
 * Every call is passed straight to the DAO without caching or mapping.
 */
class FavoriteRepoImpl(
    private val favoriteDao: app.cache.dao.FavoriteRepository
) : FavoriteRepository {

    override suspend fun getFavorites(): List<Image> =
        favoriteDao.getFavorites()

    override suspend fun saveFavorite(image: Image) {
        favoriteDao.saveFavorite(image)
    }

    override suspend fun isFavorite(id: String): Boolean =
        favoriteDao.isFavorite(id)
}

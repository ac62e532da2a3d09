package app.data.cache

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel

/**
 * Each method returns whatever the matching database call helper returns for its continuation.
 */
interface FavoriteDao {
    suspend fun insert(favoriteModel: FavoriteModel)

    suspend fun deleteByUrl(url: String)

    /**
     * This is the only lookup that takes a null url, and isFavorite passes its argument straight
     * through.
     */
    suspend fun findByUrl(url: String?): FavoriteModel?

    suspend fun getAll(): List<FavoriteModel>
}

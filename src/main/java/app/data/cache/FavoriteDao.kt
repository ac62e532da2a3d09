package app.data.cache

import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel

/**
 * Each method returns whatever the matching database call helper returns for its call or task.
 */
interface FavoriteDao {
    suspend fun insert(favoriteModel: FavoriteModel)

    suspend fun deleteByUrl(str: String)

    suspend fun findByUrl(str: String?): FavoriteModel?

    suspend fun getAll(): List<FavoriteModel>
}

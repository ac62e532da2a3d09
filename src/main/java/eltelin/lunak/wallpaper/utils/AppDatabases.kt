/*
 * Declares the Room database over the favorites, image cache and category cache tables, and hands
 * out one DAO per table.
 */
package eltelin.lunak.wallpaper.utils

import androidx.room.Database
import androidx.room.RoomDatabase
import app.data.cache.CategoryCacheDao
import app.data.cache.FavoriteDao
import app.data.cache.ImageCacheDao
import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel
import eltelin.lunak.wallpaper.data.cache.room.model.FavoriteModel
import eltelin.lunak.wallpaper.data.cache.room.model.ImageCacheModel

/**
 * Changing any listed entity's schema requires raising version, along with a migration or a
 * fallback that Room can apply.
 */
@Database(entities = [FavoriteModel::class, ImageCacheModel::class, CategoryCacheModel::class], version = 8)
abstract class AppDatabases : RoomDatabase() {
    abstract fun favoriteDao(): FavoriteDao

    abstract fun imageCacheDao(): ImageCacheDao

    abstract fun categoryCacheDao(): CategoryCacheDao
}

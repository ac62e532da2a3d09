/*
 * Saves categories under a key and query, and reads cached category rows back by query.
 */
package app.cache.dao

import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel
import share.core.model.Category

interface CategoryCache {
    suspend fun insertCategories(key: String, query: String, list: List<Category>)

    suspend fun getCategories(query: String): List<CategoryCacheModel>
}

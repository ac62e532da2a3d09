/*
 * Replaces cached categories: rows matching the query pattern are deleted, then each Category is
 * mapped to a CategoryCacheModel under key and inserted. Reads in getCategories use the same
 * pattern.
 */
package app.cache.dao

import app.data.cache.CategoryCacheDao
import eltelin.lunak.wallpaper.data.cache.room.model.CategoryCacheModel
import share.core.model.Category

class CategoryCacheImpl(
    private val categoryRoomDao: CategoryCacheDao
) : CategoryCache {

    override suspend fun insertCategories(key: String, query: String, list: List<Category>) {
        // A query of "cat" becomes "%cat%", which is used for deletion here and for lookup in
        // getCategories.
        val likeQuery = "%$query%"
        categoryRoomDao.deleteByKey(likeQuery)
        val newList = list.map {
            CategoryCacheModel(
                key = key,
                image = it.image,
                imageUrl = it.images_url,
                name = it.name,
                tag = it.tag.joinToString(",")
            )
        }
        categoryRoomDao.insertAll(newList)
    }

    override suspend fun getCategories(query: String): List<CategoryCacheModel> {
        return categoryRoomDao.queryByKey("%$query%")
    }

}

package app.di.modules

import app.cache.dao.CategoryDaoImpl
import app.data.cache.CategoryCacheDao

/**
 * Builds CategoryDaoImpl around the app.data.cache CategoryCacheDao.
 */
val FavoriteRepositoryDefinition: Function2<yb.h_2, vb.a_2, CategoryDaoImpl> = { it, _ ->
    CategoryDaoImpl(
            it.a(null, CategoryCacheDao::class, null) as CategoryCacheDao
    )
}

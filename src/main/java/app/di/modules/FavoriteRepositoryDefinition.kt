package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.CategoryDaoImpl
import app.data.cache.CategoryCacheDao

/**
 * Builds CategoryDaoImpl around the app.data.cache CategoryCacheDao.
 */
val FavoriteRepositoryDefinition: Function2<Scope, ParametersHolder, CategoryDaoImpl> = { it, _ ->
    CategoryDaoImpl(
            it.get<CategoryCacheDao>(CategoryCacheDao::class, null, null)
    )
}

package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.CategoryCacheImpl
import app.data.cache.CategoryCacheDao

/**
 * Builds CategoryCacheImpl around the app.data.cache CategoryCacheDao.
 */
val CategoryCacheDefinition: Function2<Scope, ParametersHolder, CategoryCacheImpl> = { it, _ ->
    CategoryCacheImpl(
            it.get<CategoryCacheDao>()
    )
}

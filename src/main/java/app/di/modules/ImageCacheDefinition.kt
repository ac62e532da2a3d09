package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.ImageCacheImpl
import app.data.cache.ImageCacheDao

/**
 * Builds ImageCacheImpl around the app.data.cache ImageCacheDao.
 */
val ImageCacheDefinition: Function2<Scope, ParametersHolder, ImageCacheImpl> = { it, _ ->
    ImageCacheImpl(
            it.get<ImageCacheDao>()
    )
}

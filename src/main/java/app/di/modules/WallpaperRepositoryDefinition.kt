package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.ImageCacheDaoImpl
import app.data.cache.ImageCacheDao

/**
 * Builds ImageCacheDaoImpl around the app.data.cache ImageCacheDao.
 */
val WallpaperRepositoryDefinition: Function2<Scope, ParametersHolder, ImageCacheDaoImpl> = { it, _ ->
    ImageCacheDaoImpl(
            it.get<ImageCacheDao>(ImageCacheDao::class, null, null)
    )
}

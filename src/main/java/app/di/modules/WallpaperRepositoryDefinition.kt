package app.di.modules

import app.cache.dao.ImageCacheDaoImpl
import app.data.cache.ImageCacheDao

/**
 * Builds ImageCacheDaoImpl around the app.data.cache ImageCacheDao.
 */
val WallpaperRepositoryDefinition: Function2<yb.h_2, vb.a_2, ImageCacheDaoImpl> = { it, _ ->
    ImageCacheDaoImpl(
            it.a(null, ImageCacheDao::class, null) as ImageCacheDao
    )
}

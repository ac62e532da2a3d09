package app.di.modules

import android.content.Context
import app.cache.dao.CategoryCacheDao
import app.config.repo.ConfigRepoImpl
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson
import eltelin.lunak.wallpaper.data.network.service.Service
import usecase.ConfigUseCase

/**
 * Builds ConfigRepoImpl with five dependencies in constructor order; CategoryCacheDao here is the
 * app.cache.dao type.
 */
val LocalRepositoryDefinition: Function2<yb.h_2, vb.a_2, ConfigRepoImpl> = { it, _ ->
    ConfigRepoImpl(
            it.a(null, Context::class, null) as Context,
            it.a(null, Service::class, null) as Service,
            it.a(null, ConfigUseCase::class, null) as ConfigUseCase,
            it.a(null, ConfigJson::class, null) as ConfigJson,
            it.a(null, CategoryCacheDao::class, null) as CategoryCacheDao
    )
}

package app.di.modules

import app.cache.dao.ConfigRepository
import app.config.repo.ImageRepoImpl
import eltelin.lunak.wallpaper.data.network.service.Service

/**
 * Builds ImageRepoImpl; ConfigRepository here comes from app.cache.dao, not app.config.repo.
 */
val RemoteRepositoryDefinition: Function2<yb.h_2, vb.a_2, ImageRepoImpl> = { it, _ ->
    ImageRepoImpl(
            it.a(null, Service::class, null) as Service,
            it.a(null, ConfigRepository::class, null) as ConfigRepository
    )
}

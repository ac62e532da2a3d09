package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.ImageCache
import app.config.repo.ImageRepoImpl
import eltelin.lunak.wallpaper.data.network.service.Service

/**
 * Builds ImageRepoImpl on the image cache from app.cache.dao.
 */
val ImageRepoDefinition: Function2<Scope, ParametersHolder, ImageRepoImpl> = { it, _ ->
    ImageRepoImpl(
            it.get<Service>(),
            it.get<ImageCache>()
    )
}

package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import app.cache.dao.CategoryCache
import app.config.repo.ConfigRepoImpl
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson
import eltelin.lunak.wallpaper.data.network.service.Service
import usecase.ConfigUseCase

/**
 * Builds ConfigRepoImpl with five dependencies in constructor order.
 */
val ConfigRepositoryDefinition: Function2<Scope, ParametersHolder, ConfigRepoImpl> = { it, _ ->
    ConfigRepoImpl(
            it.get<Context>(),
            it.get<Service>(),
            it.get<ConfigUseCase>(),
            it.get<ConfigJson>(),
            it.get<CategoryCache>()
    )
}

package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.FavoriteRepository
import app.config.repo.FavoriteRepoImpl

/**
 * Builds FavoriteRepoImpl on the FavoriteRepository from app.cache.dao.
 */
val SettingsRepositoryDefinition: Function2<Scope, ParametersHolder, FavoriteRepoImpl> = { it, _ ->
    FavoriteRepoImpl(
            it.get<FavoriteRepository>(FavoriteRepository::class, null, null)
    )
}

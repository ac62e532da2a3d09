package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.FavoriteCache
import app.config.repo.FavoriteRepoImpl

/**
 * Builds FavoriteRepoImpl on the FavoriteCache from app.cache.dao.
 */
val FavoriteRepositoryDefinition: Function2<Scope, ParametersHolder, FavoriteRepoImpl> = { it, _ ->
    FavoriteRepoImpl(
            it.get<FavoriteCache>()
    )
}

package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.FavoriteCacheImpl
import app.data.cache.FavoriteDao

/**
 * Builds FavoriteCacheImpl around the FavoriteDao from app.data.cache.
 */
val FavoriteCacheDefinition: Function2<Scope, ParametersHolder, FavoriteCacheImpl> = { it, _ ->
    FavoriteCacheImpl(
            it.get<FavoriteDao>()
    )
}

package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.cache.dao.FavoriteDaoImpl
import app.data.cache.FavoriteDao

/**
 * Builds FavoriteDaoImpl around the FavoriteDao from app.data.cache.
 */
val CategoryRepositoryDefinition: Function2<Scope, ParametersHolder, FavoriteDaoImpl> = { it, _ ->
    FavoriteDaoImpl(
            it.get<FavoriteDao>(FavoriteDao::class, null, null)
    )
}

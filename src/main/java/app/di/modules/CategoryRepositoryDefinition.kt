package app.di.modules

import app.cache.dao.FavoriteDaoImpl
import app.data.cache.FavoriteDao

/**
 * Builds FavoriteDaoImpl around the FavoriteDao from app.data.cache.
 */
val CategoryRepositoryDefinition: Function2<yb.h_2, vb.a_2, FavoriteDaoImpl> = { it, _ ->
    FavoriteDaoImpl(
            it.a(null, FavoriteDao::class, null) as FavoriteDao
    )
}

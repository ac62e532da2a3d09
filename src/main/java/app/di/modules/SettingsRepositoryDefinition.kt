package app.di.modules

import app.cache.dao.CategoryRepository
import app.config.repo.FavoriteRepoImpl

/**
 * Builds FavoriteRepoImpl on the CategoryRepository from app.cache.dao.
 */
val SettingsRepositoryDefinition: Function2<yb.h_2, vb.a_2, FavoriteRepoImpl> = { it, _ ->
    FavoriteRepoImpl(
            it.a(null, CategoryRepository::class, null) as CategoryRepository
    )
}

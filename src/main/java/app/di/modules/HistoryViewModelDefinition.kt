package app.di.modules

import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import detail.DetailViewModel

/**
 * Builds a DetailViewModel, taking FavoriteRepository first, then ConfigRepository.
 */
val HistoryViewModelDefinition: Function2<yb.h_2, vb.a_2, DetailViewModel> = { it, _ ->
    DetailViewModel(
            it.a(null, FavoriteRepository::class, null) as FavoriteRepository,
            it.a(null, ConfigRepository::class, null) as ConfigRepository
    )
}

package app.di.modules

import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import detail.DetailVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a DetailVM, taking FavoriteRepository first, then ConfigRepository.
 */
val HistoryViewModelDefinition: Function2<Scope, ParametersHolder, DetailVM> = { it, _ ->
    DetailVM(
            it.get<FavoriteRepository>(),
            it.get<ConfigRepository>()
    )
}

package app.di.modules

import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import viewmodel.HomeViewModel

/**
 * Builds HomeViewModel from the ImageRepo and ConfigRepository singletons.
 */
val HomeViewModelDefinition: Function2<Scope, ParametersHolder, HomeViewModel> = { it, _ ->
    HomeViewModel(
            it.get<ImageRepo>(),
            it.get<ConfigRepository>()
    )
}

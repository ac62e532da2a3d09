/*
 * Builds MainViewModel from the ImageRepo and ConfigRepository resolved out of the Koin scope,
 * passed in that order; parameters are ignored.
 */
package app.di.modules

import app.main.MainViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo

object MainViewModelDefinition : (Scope, ParametersHolder) -> MainViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = MainViewModel(
        scope.get<ImageRepo>(),
        scope.get<ConfigRepository>()
    )
}

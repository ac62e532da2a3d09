/*
 * Koin definition creating SplashViewModel with the ConfigRepository resolved from the scope.
 */
package app.di.modules

import app.config.repo.ConfigRepository
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import splash.SplashViewModel

val SplashViewModelDefinition: Function2<Scope, ParametersHolder, SplashViewModel> = { it, _ ->
    SplashViewModel(
            it.get<ConfigRepository>()
    )
}

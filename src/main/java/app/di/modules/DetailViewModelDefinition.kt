package app.di.modules

import detail.DetailVM
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository

/**
 * Builds DetailVM from the shared FavoriteRepository and ConfigRepository singletons; any
 * parameters passed in are ignored.
 */
object DetailViewModelDefinition : (Scope, ParametersHolder) -> DetailVM {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DetailVM(
        scope.get<FavoriteRepository>(),
        scope.get<ConfigRepository>()
    )
}

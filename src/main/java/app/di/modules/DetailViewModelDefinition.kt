package app.di.modules

import detail.DetailViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.config.repo.FavoriteRepository

/**
 * Builds DetailViewModel from the shared FavoriteRepository singleton; any parameters passed in
 * are ignored.
 */
object DetailViewModelDefinition : (Scope, ParametersHolder) -> DetailViewModel {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = DetailViewModel(
        scope.get<FavoriteRepository>()
    )
}

package app.di.modules

import app.config.repo.ConfigRepository
import splash.SplashViewModel

/**
 * Builds SplashViewModel, which needs only the ConfigRepository binding.
 */
val SearchViewModelDefinition: Function2<yb.h_2, vb.a_2, SplashViewModel> = { it, _ ->
    SplashViewModel(
            it.a(null, ConfigRepository::class, null) as ConfigRepository
    )
}

package app.di.modules

import app.config.repo.ConfigRepository
import app.config.repo.ImageRepo
import home.HomeViewModel

/**
 * Builds HomeViewModel; each resolved instance must cast to the stated type.
 */
val HomeViewModelDefinition: Function2<yb.h_2, vb.a_2, HomeViewModel> = { it, _ ->
    HomeViewModel(
            it.a(null, ImageRepo::class, null) as ImageRepo,
            it.a(null, ConfigRepository::class, null) as ConfigRepository
    )
}

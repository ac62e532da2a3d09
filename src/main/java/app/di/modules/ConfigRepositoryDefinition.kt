package app.di.modules

import share.core.helper.PrefHelper
import usecase.ConfigUseCaseImpl

/**
 * Builds ConfigUseCaseImpl, which depends only on PrefHelper.
 */
val ConfigRepositoryDefinition: Function2<yb.h_2, vb.a_2, ConfigUseCaseImpl> = { it, _ ->
    ConfigUseCaseImpl(
            it.a(null, PrefHelper::class, null) as PrefHelper
    )
}

/*
 * Koin definition that builds ConfigUseCaseImpl from the scope's PrefHelper, ignoring any
 * parameters.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import share.core.helper.PrefHelper
import usecase.ConfigUseCaseImpl

val ConfigUseCaseDefinition: Function2<Scope, ParametersHolder, ConfigUseCaseImpl> = { it, _ ->
    ConfigUseCaseImpl(
            it.get<PrefHelper>()
    )
}

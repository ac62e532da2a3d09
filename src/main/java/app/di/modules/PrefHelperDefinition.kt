/*
 * Koin definition constructing PrefHelper from the Android context the scope holds.
 */
package app.di.modules

import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import share.core.helper.PrefHelper

val PrefHelperDefinition: Function2<Scope, ParametersHolder, PrefHelper> = { it, _ ->
    PrefHelper(it.androidContext())
}

/*
 * Koin definition constructing ConfigJson with the Context resolved from the scope.
 */
package app.di.modules

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import android.content.Context
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson

val ConfigJsonDefinition: Function2<Scope, ParametersHolder, ConfigJson> = { it, _ ->
    ConfigJson(
            it.get<Context>()
    )
}

/*
 * Koin definition that resolves AppDatabases from the scope and returns its category cache DAO,
 * ignoring any passed parameters.
 */
package app.di.modules

import app.data.cache.CategoryCacheDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import eltelin.lunak.wallpaper.utils.AppDatabases

object CategoryCacheDaoDefinition : (Scope, ParametersHolder) -> CategoryCacheDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<AppDatabases>().categoryCacheDao()
}

/*
 * Resolves AppDatabases from the Koin scope and exposes its image cache DAO; the parameters holder
 * goes unused.
 */
package app.di.modules

import app.data.cache.ImageCacheDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import eltelin.lunak.wallpaper.utils.AppDatabases

object ImageCacheDaoDefinition : (Scope, ParametersHolder) -> ImageCacheDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<AppDatabases>().imageCacheDao()
}

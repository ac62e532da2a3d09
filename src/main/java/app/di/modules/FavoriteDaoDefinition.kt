/*
 * Koin definition returning the favorite DAO from the AppDatabases instance resolved out of the
 * scope; parameters are ignored.
 */
package app.di.modules

import app.data.cache.FavoriteDao
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import eltelin.lunak.wallpaper.utils.AppDatabases

object FavoriteDaoDefinition : (Scope, ParametersHolder) -> FavoriteDao {
    override fun invoke(scope: Scope, parameters: ParametersHolder) = scope.get<AppDatabases>().favoriteDao()
}

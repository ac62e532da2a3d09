/*
 * Koin definition building the AppDatabases Room database from the application context;
 * fallbackToDestructiveMigration drops and recreates tables when no migration matches a schema
 * version change.
 */
package app.di.modules

import androidx.room.Room
import eltelin.lunak.wallpaper.utils.AppDatabases
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val AppDatabasesDefinition: Function2<Scope, ParametersHolder, AppDatabases> = { it, _ ->
    val application = it.androidApplication()
    Room.databaseBuilder(
            application,
            AppDatabases::class.java,
            "com.sikabustudio.bts_suga_wallpaper.db"
    )
        .fallbackToDestructiveMigration()
        .build()
}

package app.di.modules

import android.app.Application
import app.db.DatabaseBuilders
import eltelin.lunak.wallpaper.utils.AppDatabases

val AppDatabasesDefinition: Function2<yb.h_2, vb.a_2, AppDatabases> = { it, _ ->
    val application = try {
        it.a(null, Application::class, null) as Application
    } catch (e: Exception) {
        throw lb.a_2("Can't resolve Application instance. Please use androidContext() function in your KoinApplication configuration.")
    }
    DatabaseBuilders.databaseBuilder(
            application,
            "com.sikabustudio.bts_suga_wallpaper.db",
            AppDatabases::class.java
    ).apply {
        // Missing migrations do not fail the build, and downgrades are destructive, so stored data
        // can be lost.
        requireMigration = false
        allowDestructiveMigrationOnDowngrade = true
    }.build()
}

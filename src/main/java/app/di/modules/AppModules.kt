package app.di.modules

import app.data.cache.CategoryCacheDao
import app.data.cache.FavoriteDao
import app.data.cache.ImageCacheDao
import app.cache.dao.CategoryCache
import app.cache.dao.FavoriteCache
import app.cache.dao.ImageCache
import detail.DetailVM
import viewmodel.HomeViewModel
import favorite.FavoriteViewModel
import app.main.MainViewModel
import com.chuckerteam.chucker.api.ChuckerInterceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson
import eltelin.lunak.wallpaper.data.network.service.Service
import eltelin.lunak.wallpaper.utils.AppDatabases
import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import app.config.repo.ImageRepo
import share.core.helper.PrefHelper
import splash.SplashViewModel
import usecase.ConfigUseCase

val appModule = module {
    // Share scope
    single<PrefHelper>(definition = PrefHelperDefinition)
    // Service;
    single<ChuckerInterceptor>(definition = ChuckerInterceptorDefinition)
    // Service is created with the Chucker interceptor singleton.
    single<Service>(definition = ServiceDefinition)
    // Database;
    single<AppDatabases>(definition = AppDatabasesDefinition)
    // These DAOs are singletons backed by one AppDatabases, so every consumer shares the same
    // database.
    single<FavoriteDao>(definition = FavoriteDaoDefinition)
    single<ImageCacheDao>(definition = ImageCacheDaoDefinition)
    single<CategoryCacheDao>(definition = CategoryCacheDaoDefinition)
    // viewModel;
    viewModel<MainViewModel>(definition = MainViewModelDefinition)
    viewModel<DetailVM>(definition = DetailViewModelDefinition)
    viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
    viewModel { FavoriteViewModel(get<FavoriteRepository>()) }
    viewModel<SplashViewModel>(definition = SplashViewModelDefinition)
    // repository;
    single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
    // Uses the Service, config use case, bundled config and category cache singletons, all of
    // which must be registered in this module.
    single<ConfigRepository>(definition = ConfigRepositoryDefinition)//Cache & Pref;
    single<ImageRepo>(definition = ImageRepoDefinition)
    single<ImageCache>(definition = ImageCacheDefinition)
    // The local favorite and category caches over their Room DAOs.
    single<FavoriteCache>(definition = FavoriteCacheDefinition)
    single<CategoryCache>(definition = CategoryCacheDefinition)
    // Use case;
    single<ConfigUseCase>(definition = ConfigUseCaseDefinition)
    // Resolved lazily on first request, so its Context dependency is only checked then.
    single<ConfigJson>(definition = ConfigJsonDefinition)
}

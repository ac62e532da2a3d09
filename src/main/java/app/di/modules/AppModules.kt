package app.di.modules

import cache.CategoryCacheDao
import app.data.cache.FavoriteDao
import app.data.cache.ImageCacheDao
import data.CategoryRepository
import data.SearchRepository
import data.WallpaperRepository
import detail.DetailViewModel
import viewmodel.HomeViewModel
import favorite.FavoriteViewModel
import app.main.MainViewModel
import network.JsonService
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import eltelin.lunak.wallpaper.data.cache.raw.ConfigJson
import eltelin.lunak.wallpaper.data.network.service.Service
import eltelin.lunak.wallpaper.utils.AppDatabases
import repo.ConfigRepository
import app.config.repo.FavoriteRepository
import app.config.repo.ImageRepo
import search.SearchViewModel
import share.core.helper.PrefHelper
import splash.SplashViewModel
import usecase.ConfigUseCase

val appModule = module {
    // Share scope
    single<PrefHelper> { PrefHelper(get()) }
    // Service;
    single<JsonService> { JsonService() }
    // Service is created from the same JsonService singleton that ImageRepo also receives.
    single<Service> { ServiceFactory().create(get<JsonService>()) }
    // Database;
    single<AppDatabases> { AppDatabases(get()) }
    // These DAOs are singletons backed by one AppDatabases, so every consumer shares the same
    // database.
    single<FavoriteDao>(definition = FavoriteDaoDefinition)
    single<ImageCacheDao>(definition = ImageCacheDaoDefinition)
    single<CategoryCacheDao>(definition = CategoryCacheDaoDefinition)
    // viewModel;
    viewModel<MainViewModel>(definition = ViewModelWithDepsDefinition)
    viewModel<DetailViewModel>(definition = DetailViewModelDefinition)
    viewModel<HomeViewModel>(definition = HomeViewModelDefinition)
    viewModel { FavoriteViewModel(get<FavoriteRepository>()) }
    viewModel { SearchViewModel(get()) }
    viewModel { SplashViewModel(get()) }
    // repository;
    single<FavoriteRepository> { FavoriteRepository(get<FavoriteDao>()) }
    // Uses CategoryCacheDao and PrefHelper singletons, both of which must be registered in this
    // module.
    single<ConfigRepository> {//Cache & Pref;
        ConfigRepository(get<CategoryCacheDao>(), get<PrefHelper>())
    }
    single<ImageRepo> {
        ImageRepo(get<JsonService>(), get<Service>())
    }
    single<WallpaperRepository> { WallpaperRepository(get<Service>()) }
    // Resolved by inferred type; its single dependency must be declared here or resolution fails
    // at runtime.
    single<CategoryRepository> { CategoryRepository(get()) }
    single<SearchRepository> { SearchRepository(get<Service>()) }
    // Use case;
    single<ConfigUseCase> { ConfigUseCase(get<WallpaperRepository>(), get<CategoryCacheDao>()) }
    // Resolved lazily on first request, so its untyped dependency is only checked then.
    single<ConfigJson> { ConfigJson(get()) }
}

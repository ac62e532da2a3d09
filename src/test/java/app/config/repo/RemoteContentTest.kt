/*
 * Runs the config and image repositories, built from the app's Koin definitions, against the
 * server that WithStandInServer provides. It checks the states they emit, what they keep in the
 * day cache, and how many requests reach the server. Each test takes a flow's last state as its
 * result.
 */
package app.config.repo

import android.app.Application
import app.cache.dao.CategoryCache
import app.cache.dao.ImageCache
import app.di.modules.AppDatabasesDefinition
import app.di.modules.CategoryCacheDaoDefinition
import app.di.modules.ConfigJsonDefinition
import app.di.modules.ConfigUseCaseDefinition
import app.di.modules.CategoryCacheDefinition
import app.di.modules.ImageCacheDaoDefinition
import app.di.modules.ChuckerInterceptorDefinition
import app.di.modules.ConfigRepositoryDefinition
import app.di.modules.PrefHelperDefinition
import app.di.modules.ImageRepoDefinition
import app.di.modules.ServiceDefinition
import app.di.modules.ImageCacheDefinition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import start.WithStandInServer
import share.core.base.ViewState
import usecase.ConfigUseCase

/** The repositories as the app's Koin definitions build them, against the content server stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteContentTest : WithStandInServer() {
    companion object {
        private const val BLOG = "https://blog.example/2022/01/"
    }

    /**
     * These getters read from the Koin started for the current test each time.
     */
    private val configRepo get() = GlobalContext.get().get<ConfigRepository>()
    private val imageRepo get() = GlobalContext.get().get<ImageRepo>()

    @Before
    fun setUp() {
        // Read before Koin starts, so that the tests' request counts start at this point.
        server.requests()
        // The module holds only what the config and image repositories need, down to preferences,
        // network service and database.
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(module {
                single(definition = PrefHelperDefinition)
                single(definition = ChuckerInterceptorDefinition)
                single(definition = ServiceDefinition)
                single(definition = AppDatabasesDefinition)
                single(definition = ImageCacheDaoDefinition)
                single(definition = CategoryCacheDaoDefinition)
                single<ImageCache>(definition = ImageCacheDefinition)
                single<CategoryCache>(definition = CategoryCacheDefinition)
                single<ConfigUseCase>(definition = ConfigUseCaseDefinition)
                single(definition = ConfigJsonDefinition)
                single<ConfigRepository>(definition = ConfigRepositoryDefinition)
                single<ImageRepo>(definition = ImageRepoDefinition)
            })
        }
    }

    /**
     * This collects the whole flow, so the flow must complete. Its final state is the load's
     * result.
     */
    private fun <T> last(flow: Flow<ViewState<T>>): ViewState<T> = runBlocking { flow.toList().last() }

    @Test
    fun configOnlineIsFetchedAndKeptForTheDay() {
        val config = (last(configRepo.getConfig(true)) as ViewState.Success).data
        assertEquals(BLOG + "category-wallpaper-bts-suga.html", config.app.categoriesUrl)
        assertEquals("admob", config.ads.config.mainChannel)
        // Exactly one request is made, to the config page, with a query string after the path.
        assertTrue(server.requests().single().startsWith("blog.example/2022/01/config-wallpaper-bts-suga.html?"))
        // Saving the fetched config marks it as ready and as valid for the current day.
        assertTrue(configRepo.isConfigReady() && configRepo.isCacheValid())
        assertEquals(config, configRepo.getCachedConfig())
    }

    @Test
    fun configOfflineComesFromTheBundledFile() {
        // Offline, the config comes from the bundled file.
        val config = (last(configRepo.getConfig(false)) as ViewState.Success).data
        assertEquals(BLOG + "recent-wallpaper-bts-suga.html", config.app.imagesUrl)
        // No request reaches the server, yet the config still counts as ready afterwards.
        assertTrue(server.requests().isEmpty())
        assertTrue(configRepo.isConfigReady())
    }

    @Test
    fun recentImagesAreFetchedOnceAndThenReadFromTheDayCache() {
        val url = BLOG + "recent-wallpaper-bts-suga.html"
        val first = (last(imageRepo.getImage(url, emptyMap())) as ViewState.Success).data
        assertEquals(6, first.size)
        assertTrue(first[0].hdUrl().startsWith("https://i.pinimg.com/736x/"))
        // The second call is served from the day cache. It gives equal images, and only one
        // request is made in all.
        val second = (last(imageRepo.getImage(url, emptyMap())) as ViewState.Success).data
        assertEquals(first, second)
        assertEquals(1, server.requests().size)
    }

    @Test
    fun categoriesAreFetchedAndSortedWithTheAppTagLast() {
        val states = runBlocking { configRepo.fetchCategories(BLOG + "category-wallpaper-bts-suga.html", "suga").toList() }
        val names = (states.last() as ViewState.Success).data.map { it.name }
        // The category matching the app tag suga sorts last.
        assertEquals(listOf("Selca", "Airport", "Photoshoot", "Concert", "Agust D"), names)
        // The flow opens with loading on and then loading off before it gives its result.
        assertEquals(listOf(ViewState.Loading<Any>(true), ViewState.Loading(false)), states.take(2))
    }

    @Test
    fun moreAppsAreListedAndAnEmptyListIsAnError() {
        val apps = (last(configRepo.getMoreApps(BLOG + "more-apps.html")) as ViewState.Success).data
        assertEquals(listOf("Wallpaper", "Tools"), apps.map { it.category })
        assertEquals("com.example.ringtone", apps[1].apps[0].package_name)
        // An empty app list arrives as an Error with the message No Apps, not as an empty Success.
        val empty = last(configRepo.getMoreApps(BLOG + "more-apps-empty.html"))
        assertEquals("No Apps", (empty as ViewState.Error).throwable.message)
    }
}

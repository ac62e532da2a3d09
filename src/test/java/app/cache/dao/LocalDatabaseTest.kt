/*
 * Checks the favorite, image and category caches against the app's Room database under
 * Robolectric, with Koin wired from the app's own definitions. Koin starts before each test and
 * stops after it, once the database has been closed, so each test gets new singletons.
 */
package app.cache.dao

import android.app.Application
import app.config.repo.FavoriteRepository
import app.data.cache.CategoryCacheDao
import app.data.cache.FavoriteDao
import app.data.cache.ImageCacheDao
import app.di.modules.*
import eltelin.lunak.wallpaper.utils.AppDatabases
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import share.core.model.Category
import share.core.model.Image

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocalDatabaseTest {
    // The database entries of the app's Koin module, built by the app's own definitions.
    private val databaseModule = module {
        // AppDatabases is a single, so every DAO and cache shares one database, the same one that
        // stop closes.
        single<AppDatabases>(definition = AppDatabasesDefinition)
        single<FavoriteDao>(definition = FavoriteDaoDefinition)
        single<ImageCacheDao>(definition = ImageCacheDaoDefinition)
        single<CategoryCacheDao>(definition = CategoryCacheDaoDefinition)
        single<FavoriteCache>(definition = FavoriteCacheDefinition)
        single<CategoryCache>(definition = CategoryCacheDefinition)
        single<ImageCache>(definition = ImageCacheDefinition)
        single<FavoriteRepository>(definition = FavoriteRepositoryDefinition)
    }
    /**
     * This is a getter, so each use reads the Koin started for the current test rather than one
     * captured when the class was built.
     */
    private val koin get() = GlobalContext.get()
    /**
     * The two images differ in every field, so mixing them up fails the equality checks.
     */
    private val image = Image("1", "ab cd ef.jpg", true, 1200, 700, x236 = true, x736 = true)
    private val other = Image("2", "gh ij kl.jpg", false, 500, 900, x564 = true, xOriginal = true)

    @Before
    fun start() {
        startKoin { androidContext(RuntimeEnvironment.getApplication()); modules(databaseModule) }
    }

    @After
    fun stop() {
        // The database is closed before stopKoin, while Koin can still hand it out.
        koin.get<AppDatabases>().close()
        stopKoin()
    }

    @Test
    fun favoriteTogglesOnAndOff() = runBlocking {
        val repo = koin.get<FavoriteRepository>()
        // saveFavorite toggles. The first save of an image marks it favorite, and isFavorite looks
        // it up by url.
        repo.saveFavorite(image)
        assertTrue(repo.isFavorite(image.url))
        assertFalse(repo.isFavorite(other.url))
        repo.saveFavorite(other)
        // Favorites come back in the order they were saved.
        assertEquals(listOf(image, other), repo.getFavorites())
        // A second save of the same image removes it and leaves the other in place.
        repo.saveFavorite(image)
        assertFalse(repo.isFavorite(image.url))
        assertEquals(listOf(other), repo.getFavorites())
    }

    @Test
    fun imagesCachedUnderTheDayKey() = runBlocking {
        val repo = koin.get<ImageCache>()
        val url = "https://blog.example/images.html"
        // The key is a day prefix followed by the url, and the url is also passed on its own.
        repo.saveImages("2024-05-01: $url", url, listOf(image, other))
        val cached = repo.getCachedImages("2024-05-01: $url")
        // Every row stores the full key it was saved under.
        assertEquals(listOf("2024-05-01: $url", "2024-05-01: $url"), cached.map { it.key })
        assertEquals(listOf(image, other), cached.map { it.toEntity() })
        // The next day's save for the same URL replaces the older day's rows.
        repo.saveImages("2024-05-02: $url", url, listOf(other))
        assertTrue(repo.getCachedImages("2024-05-01: $url").isEmpty())
        // A lookup by the bare url also finds the remaining rows of the newer day.
        assertEquals(listOf(other), repo.getCachedImages(url).map { it.toEntity() })
    }

    @Test
    fun categoriesCachedWithTheirTags() = runBlocking {
        val repo = koin.get<CategoryCache>()
        val url = "https://blog.example/categories.html"
        val categories = listOf(
            Category("Stage", "https://blog.example/stage.jpg", "https://blog.example/stage.html", listOf("live", "2023")),
            Category("Solo", "https://blog.example/solo.jpg", "https://blog.example/solo.html", listOf("agust d"))
        )
        repo.insertCategories("2024-05-01: $url", url, categories)
        val cached = repo.getCategories("2024-05-01: $url")
        assertEquals("2024-05-01: $url", cached.first().key)
        // Tags survive the round trip, because data-class equality of Category compares the tag
        // list too.
        assertEquals(categories, cached.map { it.toEntity() })
    }
}

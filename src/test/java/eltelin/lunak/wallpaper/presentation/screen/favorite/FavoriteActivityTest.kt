/*
 * Checks the favorites screen against favorites added the way a user adds them. addTwoFavorites
 * loads the recent images from the image repository at the config's images URL, opens Detail on
 * each of the first two, and selects the favorite item on its bottom bar. startFavorites then
 * builds FavoriteActivity directly and waits until the list and the empty placeholder agree with
 * the expected count. Each test calls launchApp first, and the bulk download test uses the shared
 * download helpers to send DownloadManager's completion broadcasts one by one.
 */
package eltelin.lunak.wallpaper.presentation.screen.favorite

import android.content.Intent
import android.view.View
import app.config.repo.ConfigRepository
import app.config.repo.FavoriteRepository
import app.config.repo.ImageRepo
import app.dialogs.DefaultBottomSheet
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.presentation.screen.completeLastDownload
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import eltelin.lunak.wallpaper.presentation.screen.enqueuedCount
import eltelin.lunak.wallpaper.presentation.screen.holderAt
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.lastEnqueuedUrl
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.nextStarted
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.WithStandInServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import share.core.base.ViewState
import share.core.model.Image

/** The favorites screen as the menu sheet opens it, after the app's start; favorites are added on Detail. */
@RunWith(RobolectricTestRunner::class)
class FavoriteActivityTest : WithStandInServer() {
    private val app get() = RuntimeEnvironment.getApplication()

    /** The first two recent images, each marked a favorite with Detail's bottom bar. */
    private fun addTwoFavorites(): List<Image> {
        val koin = GlobalContext.get()
        // The !! fails the test at once if the cached config has no images URL.
        val url = koin.get<ConfigRepository>().getCachedConfig().app.imagesUrl!!
        // The repository emits view states. first waits for the Success state and takes its image
        // list, the same list Detail is given.
        val images = runBlocking { (koin.get<ImageRepo>().getImage(url, mapOf()).first { it is ViewState.Success } as ViewState.Success).data }
        for (position in 0..1) {
            // The params Detail expects: the whole list, the chosen image and its position.
            val params = DetailViewParams(images, images[position], position, false)
            // view-params_default is the extra key the screens read their params from, as the
            // other tests check too.
            val intent = Intent(app, DetailActivity::class.java).putExtra("view-params_default", params)
            val detail = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
            // The bar's item acts on the current page, so the pager must have reached the position
            // first.
            idleUntil { detail.binding.viewPager.currentItem == position }
            detail.binding.bottomNavBar.selectedItemId = R.id.menu_favorite
            // Stored state, since lookups for earlier pages may still post to the bar's state.
            idleUntil { runBlocking { koin.get<FavoriteRepository>().isFavorite(images[position].url) } }
        }
        return images.take(2)
    }

    /**
     * Both conditions are checked together. With count 0 the placeholder must be visible,
     * otherwise hidden. Checking itemCount alone would pass for 0 before the empty list had even
     * loaded, since the adapter starts empty.
     */
    private fun startFavorites(count: Int): FavoriteActivity {
        val screen = Robolectric.buildActivity(FavoriteActivity::class.java, Intent(app, FavoriteActivity::class.java)).setup().get()
        idleUntil { screen.adapter.itemCount == count && screen.binding.noFavorite.visibility == (if (count == 0) View.VISIBLE else View.GONE) }
        return screen
    }

    @Test
    fun listsTheFavoritesAddedOnDetail() {
        launchApp()
        val favorites = addTwoFavorites()
        val screen = startFavorites(2)
        // Compared as sets of ids, so the order the screen lists favorites in is not checked.
        assertEquals(favorites.map { it.id }.toSet(), screen.adapter.getImages().map { it.id }.toSet())
    }

    @Test
    fun showsThePlaceholderWithoutFavorites() {
        launchApp()
        // Waits for the placeholder: shown once the empty list has loaded.
        startFavorites(0)
    }

    @Test
    fun aTapOpensDetailAtTheFavorite() {
        launchApp()
        addTwoFavorites()
        val screen = startFavorites(2)
        // Row 1 of the list must match getImages()[1] below, so this list has no ad row ahead of
        // it.
        holderAt(screen.binding.recyclerView, 1).itemView.findViewById<View>(R.id.iv_image)!!.performClick()
        val intent = nextStarted()
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val params = intent.getParcelableExtra<DetailViewParams>("view-params_default")!!
        assertEquals(screen.adapter.getImages()[1], params.image)
        assertEquals(screen.adapter.getImages(), params.images)
    }

    @Test
    fun aBulkDownloadSavesTheSelectedFavoritesOneAfterTheOtherThenShowsTheSheet() {
        launchApp()
        addTwoFavorites()
        val screen = startFavorites(2)
        val (first, second) = screen.adapter.getImages()
        // The menu item starts selection. The submit button then starts the queue.
        shadowOf(screen).clickMenuItem(R.id.menu_download)
        screen.binding.btnSubmit.performClick()
        // The last selected image goes first; each completion starts the next.
        assertEquals(second.hdUrl(), lastEnqueuedUrl(screen))
        completeLastDownload(screen)
        // Only the first completion has run, and exactly two requests exist, so the queue never
        // enqueues ahead of a completion.
        assertEquals(2, enqueuedCount())
        assertEquals(first.hdUrl(), lastEnqueuedUrl(screen))
        completeLastDownload(screen)
        idleUntil { screen.supportFragmentManager.findFragmentByTag("bulk-download") != null }
        assertEquals("Bulk Download", (screen.supportFragmentManager.findFragmentByTag("bulk-download") as DefaultBottomSheet).title)
        // The second completion ends the run without a third request.
        assertEquals(2, enqueuedCount())
        // The submit button is hidden once the bulk download has finished.
        assertEquals(View.GONE, screen.binding.btnSubmit.visibility)
    }
}

/*
 * Starts MainActivity from the intent launchApp returns and checks its three tabs: the recent grid
 * with its ad row, the category list, and the more-apps list. It also checks that a tap in each
 * opens the right screen or store page. Screens opened by taps are not built; instead the test
 * reads the intent nextStarted returns and checks its target class and the params under
 * view-params_default. The last test edits the cached config through ConfigUseCase after launchApp
 * and before Main starts, so Main reads the edited copy.
 */
package eltelin.lunak.wallpaper.presentation.screen.main

import android.content.Intent
import android.net.Uri
import android.view.View
import app.wallpaper.adapter.CategoryAdapter
import app.wallpaper.adapter.MoreAppAdapter
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.presentation.screen.category.CategoryActivity
import eltelin.lunak.wallpaper.presentation.screen.detail.DetailActivity
import eltelin.lunak.wallpaper.presentation.screen.detail.params.DetailViewParams
import eltelin.lunak.wallpaper.presentation.screen.holderAt
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import share.core.model.Category
import start.WithStandInServer
import usecase.ConfigUseCase

/** Main started as the splash starts it, with the content from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest : WithStandInServer() {
    /**
     * Defaults to a fresh launchApp. A test passes its own intent when it changes the config
     * between the launch and Main's start.
     */
    private fun startMain(intent: Intent = launchApp()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    @Test
    fun recentTabListsTheImagesWithNativeAdsBetweenThem() {
        val main = startMain()
        // The ad row shows the grid is fully filled before anything is counted.
        idleUntil { main.imageAdapter.items.any { it.isAds() } }
        // The stand-in's six recent images, with a native ad after the third.
        assertEquals(listOf(false, false, false, true, false, false, false), main.imageAdapter.items.map { it.isAds() })
        // Seven rows minus the one ad row gives six images.
        assertEquals(6, main.imageAdapter.getImages().size)
    }

    @Test
    fun aTapOnAnImageOpensDetailAtThatImage() {
        val main = startMain()
        idleUntil { main.imageAdapter.items.any { it.isAds() } }
        // Adapter row 4 is the fourth image: the ad row before it does not count.
        val image = main.imageAdapter.getImages()[3]
        holderAt(main.binding.rcvWallpaper, 4).itemView.findViewById<View>(R.id.iv_image)!!.performClick()
        val intent = nextStarted()
        assertEquals(DetailActivity::class.java.name, intent.component?.className)
        val params = intent.getParcelableExtra<DetailViewParams>("view-params_default")!!
        assertEquals(image, params.image)
        // position is the index in the image list, 3, not the adapter row 4.
        assertEquals(3, params.position)
        // Detail gets the whole list, so it can page through the other images.
        assertEquals(main.imageAdapter.getImages(), params.images)
    }

    @Test
    fun categoryTabListsTheCategoriesAndATapOpensOne() {
        val main = startMain()
        main.binding.bottomNavigation.selectedItemId = R.id.menu_category
        idleUntil { main.categoryAdapter.categories.isNotEmpty() }
        // Five rows, and row 1 below is taken as categories[1], so the list holds no extra rows.
        assertEquals(5, main.categoryAdapter.itemCount)
        val category = main.categoryAdapter.categories[1]
        (holderAt(main.binding.rcvCategory, 1) as CategoryAdapter.CategoryViewHolder).binding.ivImage.performClick()
        val intent = nextStarted()
        assertEquals(CategoryActivity::class.java.name, intent.component?.className)
        // The whole tapped Category is passed as the extra, equal to the one in the adapter.
        assertEquals(category, intent.getParcelableExtra<Category>("view-params_default"))
    }

    @Test
    fun moreAppsTabListsTheAppsAndATapOpensTheStore() {
        val main = startMain()
        main.binding.bottomNavigation.selectedItemId = R.id.menu_more_app
        idleUntil { main.moreAppAdapter.items.isNotEmpty() }
        // One header per category, each followed by its apps.
        assertEquals(listOf("Wallpaper", "RM Wallpaper", "Jin Wallpaper", "Tools", "Ringtones"), main.moreAppAdapter.items.map {
            // Headers show their title and apps their name. Any other item type fails the cast and
            // the test.
            if (it is MoreAppAdapter.HeaderItem) it.title else (it as MoreAppAdapter.AppItem).name
        })
        // A tap on a row whose position is unknown until the next layout does nothing.
        val stale = holderAt(main.binding.rcvMoreApp, 1)
        // Only a holder bound after this change has a position again.
        main.moreAppAdapter.notifyDataSetChanged()
        stale.itemView.performClick()
        // Row 1 is the first app, right under the first header, so the store page opened is that
        // app's.
        holderAt(main.binding.rcvMoreApp, 1).itemView.performClick()
        assertEquals(Uri.parse("market://details?id=com.example.wallpaper.rm"), nextStarted().data)
    }

    @Test
    fun moreAppsTabWithoutAnAppsUrlOpensTheStoreListing() {
        val intent = launchApp()
        // The config names no more-apps page.
        val pref = GlobalContext.get().get<ConfigUseCase>()
        val config = pref.cachedConfig()
        // copy changes only moreAppUrl. It is saved before Main starts, so Main reads the edited
        // config.
        pref.saveConfig(config.copy(app = config.app.copy(moreAppUrl = null)))
        val main = startMain(intent)
        main.binding.bottomNavigation.selectedItemId = R.id.menu_more_app
        // Without a URL the tab lists no apps and instead opens the store search for the store_id
        // from resources.
        assertEquals(Uri.parse("market://search?q=pub:" + main.getString(R.string.store_id)), nextStarted().data)
    }
}

/*
 * Drives the category screen the way a user reaches it. startSelca builds Main, switches to the
 * category tab, invokes the click handler on the "Selca" category and builds CategoryActivity from
 * the intent Main started. Each test then works on that screen: selection by taps on a grid row's
 * image view, the download menu item, and the download-complete receiver across the activity's
 * life. Every wait goes through idleUntil, because the grid's content only appears after the
 * looper has run.
 */
package eltelin.lunak.wallpaper.presentation.screen.category

import android.view.View
import app.wallpaper.DownloadCompleteReceiver
import app.main.CategoryClickReference
import com.sikabustudio.bts_suga_wallpaper.R
import eltelin.lunak.wallpaper.presentation.screen.holderAt
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import eltelin.lunak.wallpaper.presentation.screen.nextStarted
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import start.WithStandInServer
import org.robolectric.Shadows.shadowOf

/** The category screen started as a tap on a category in Main starts it, with the stand-in's content. */
@RunWith(RobolectricTestRunner::class)
class CategoryActivityTest : WithStandInServer() {
    private fun startSelca(): CategoryActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup().get()
        main.binding.bottomNavigation.selectedItemId = R.id.menu_category
        // Categories appear only after the tab switch. The first call below throws if no category
        // is named Selca.
        idleUntil { main.categoryAdapter.categories.isNotEmpty() }
        // Calls the click handler directly instead of tapping a row, so the category is picked by
        // name rather than by position.
        CategoryClickReference(main).invoke(main.categoryAdapter.categories.first { it.name == "Selca" })
        // nextStarted gives the intent Main started, so the screen gets exactly the extras Main
        // put in.
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, nextStarted()).setup().get()
        // Waiting for the ad row, not just for any item, lets the tests count row positions with
        // the ad already in the grid.
        idleUntil { screen.adapter.items.any { it.isAds() } }
        return screen
    }

    /**
     * Position counts adapter rows, ad row included. The click goes to the iv_image view inside
     * the row.
     */
    private fun tap(screen: CategoryActivity, position: Int) {
        holderAt(screen.binding.recyclerView, position).itemView.findViewById<View>(R.id.iv_image)!!.performClick()
    }

    @Test
    fun gridListsTheCategoryImagesWithAnAdBetweenThemUnderItsName() {
        val screen = startSelca()
        assertEquals("Selca", screen.binding.toolbar.title)
        // The stand-in's four Selca images, with a native ad after the third.
        assertEquals(listOf(false, false, false, true, false), screen.adapter.items.map { it.isAds() })
        // getImages leaves the ad row out, so the four ids are in grid order without it.
        assertEquals(listOf("175296349442342", "232866613292780", "103618760568167", "229516281542530"), screen.adapter.getImages().map { it.id })
    }

    @Test
    fun aTapSelectsAnImageAndASecondTapDeselectsIt() {
        val screen = startSelca()
        // Row 1 lies before the ad row, so it is also image 1 in getImages.
        tap(screen, 1)
        assertEquals(listOf(screen.adapter.getImages()[1]), screen.adapter.selectedImages)
        assertEquals("Download 1 photos", screen.binding.downloadButton.text)
        assertEquals(View.VISIBLE, screen.binding.downloadButton.visibility)
        // The same row tapped again empties the selection and hides the button.
        tap(screen, 1)
        assertEquals(emptyList<Any>(), screen.adapter.selectedImages)
        assertEquals(View.GONE, screen.binding.downloadButton.visibility)
    }

    // How many download-complete receivers [screen] has registered and not unregistered.
    private fun downloadReceiversOf(screen: CategoryActivity) = shadowOf(RuntimeEnvironment.getApplication()).registeredReceivers
        .count { (it.broadcastReceiver as? DownloadCompleteReceiver)?.host === screen }

    @Test
    fun closingTheScreenUnregistersItsDownloadReceiver() {
        // A second CategoryActivity built from the same intent, so the test holds its controller
        // and can destroy it. Receivers are counted for this one instance only, by identity with
        // host.
        val screen = Robolectric.buildActivity(CategoryActivity::class.java, startSelca().intent).setup()
        assertEquals(1, downloadReceiversOf(screen.get()))
        // destroy runs the full teardown, in which the screen has to unregister its receiver for
        // the count to drop to 0.
        screen.destroy()
        assertEquals(0, downloadReceiversOf(screen.get()))
    }

    @Test
    fun theDownloadMenuSelectsTheFirstTwoImages() {
        val screen = startSelca()
        // The menu item selects from the start of the image list: two images here, and the button
        // text follows the count.
        shadowOf(screen).clickMenuItem(R.id.menu_download)
        assertEquals(screen.adapter.getImages().take(2), screen.adapter.selectedImages)
        assertEquals("Download 2 photos", screen.binding.downloadButton.text)
        assertEquals(View.VISIBLE, screen.binding.downloadButton.visibility)
    }
}

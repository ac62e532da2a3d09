/*
 * Runs a bulk download from Main from start to end. RecentSelectAction selects the first two
 * recent images, the download button starts the queue, and completeLastDownload sends the
 * completion for each request in turn. The test checks the order of requests, the final sheet, and
 * the PREF_DOWNLOADED count kept in PrefHelper.
 */
package eltelin.lunak.wallpaper.presentation.screen.main

import app.dialogs.DefaultBottomSheet
import app.main.RecentSelectAction
import eltelin.lunak.wallpaper.presentation.screen.completeLastDownload
import eltelin.lunak.wallpaper.presentation.screen.enqueuedCount
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.lastEnqueuedUrl
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import start.WithStandInServer
import share.core.Const
import share.core.helper.PrefHelper

/** A bulk download from Main, as the menu sheet's "download multiple" row and the download button start it. */
@RunWith(RobolectricTestRunner::class)
class MainBulkDownloadTest : WithStandInServer() {
    @Test
    fun savesTheTwoSelectedImagesOneAfterTheOtherThenShowsTheSheetAndCountsTheEvent() {
        val main = Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup().get()
        // At least two images are needed, since the destructuring below takes the first two.
        idleUntil { main.imageAdapter.getImages().size > 1 }
        val (first, second) = main.imageAdapter.getImages()
        // Invoked directly with a null argument. As in MainMenuTest, it selects the first two
        // images.
        RecentSelectAction(main).invoke(null)
        main.binding.btnDownload.performClick()
        // Only one request exists before any completion, and here the first selected image goes
        // first, unlike on the favorites screen.
        assertEquals(1, enqueuedCount())
        assertEquals(first.hdUrl(), lastEnqueuedUrl(main))
        completeLastDownload(main)
        assertEquals(2, enqueuedCount())
        assertEquals(second.hdUrl(), lastEnqueuedUrl(main))
        completeLastDownload(main)
        idleUntil { main.supportFragmentManager.findFragmentByTag("bulk-download") != null }
        assertEquals("Success Download all images", (main.supportFragmentManager.findFragmentByTag("bulk-download") as DefaultBottomSheet).message)
        // No third request follows the last completion.
        assertEquals(2, enqueuedCount())
        // The finished bulk download counts toward the rating prompt.
        assertEquals(1, GlobalContext.get().get<PrefHelper>().getInt(Const.PREF_DOWNLOADED))
    }
}

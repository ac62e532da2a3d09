/*
 * Opens Detail the way Main does, by tapping an image in Main's recent grid and building
 * DetailActivity from the intent that tap started. Each test then checks one action of Detail:
 * favorite, download, share, set as wallpaper, a swipe between pages, or a tap into
 * FullScreenActivity. Favorites are read and written straight through the FavoriteRepository from
 * Koin, so the bar's state can be compared with what is stored. Downloads and wallpapers are
 * observed through Robolectric shadows: DownloadManager's shadow records each request, and
 * WallpaperManagerShadow keeps the bitmap given to setBitmap.
 */
package eltelin.lunak.wallpaper.presentation.screen.detail

import android.app.DownloadManager
import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.config.repo.FavoriteRepository
import app.dialogs.DefaultBottomSheet
import com.sikabustudio.bts_suga_wallpaper.R
import com.yalantis.ucrop.UCropActivity
import eltelin.lunak.wallpaper.presentation.screen.fullscreen.FullScreenActivity
import eltelin.lunak.wallpaper.presentation.screen.holderAt
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.main.MainActivity
import eltelin.lunak.wallpaper.presentation.screen.nextStarted
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import start.WithStandInServer

/** Detail opened by a tap on Main's recent grid, with the images from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class DetailActivityTest : WithStandInServer() {
    /**
     * A getter, so each use asks Koin's current context for the repository.
     */
    private val favorites get() = GlobalContext.get().get<FavoriteRepository>()

    /** Taps the [index]th recent image (the first three come before the grid's native ad) and opens Detail. */
    private fun openDetail(index: Int): DetailActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java, launchApp()).setup().get()
        // The ad row shows the grid is filled, so the index passed in points at a real image row.
        idleUntil { main.imageAdapter.items.any { it.isAds() } }
        holderAt(main.binding.rcvWallpaper, index).itemView.findViewById<View>(R.id.iv_image)!!.performClick()
        val detail = Robolectric.buildActivity(DetailActivity::class.java, nextStarted()).setup().get()
        // Both conditions must hold: the pager sits on the tapped page, and the view model has
        // looked up that page's favorite state, because the tests read favorite.value straight
        // after.
        idleUntil { detail.binding.viewPager.currentItem == index && detail.viewModel.favorite.value != null }
        return detail
    }

    /**
     * Setting the selected item fires the bar's listener, as a user's tap on the item would.
     */
    private fun DetailActivity.tap(itemId: Int) {
        binding.bottomNavBar.selectedItemId = itemId
    }

    /**
     * The image on the pager's current page, taken from the adapter's list at the pager's
     * position.
     */
    private fun DetailActivity.shown() = adapter.images[binding.viewPager.currentItem]

    @Test
    fun opensAtTheTappedImageAndASwipeLoadsTheNextOnesFavoriteState() {
        val detail = openDetail(1)
        // The first lookup finds no stored favorite, so the value is false rather than null.
        assertEquals(false, detail.viewModel.favorite.value)
        // Stored before the swipe, so the lookup for page 2 finds it.
        runBlocking { favorites.saveFavorite(detail.adapter.images[2]) }
        // With smooth scrolling off, the page changes at once.
        detail.binding.viewPager.setCurrentItem(2, false)
        idleUntil { detail.viewModel.favorite.value == true }
    }

    @Test
    fun favoriteIsStoredAndRemoved() {
        val detail = openDetail(0)
        // The URL is read before the tap, since the repository looks favorites up by URL.
        val url = detail.shown().url
        detail.tap(R.id.menu_favorite)
        idleUntil { detail.viewModel.favorite.value == true }
        assertTrue(runBlocking { favorites.isFavorite(url) })
        // A second tap on the same item removes the favorite again.
        detail.tap(R.id.menu_favorite)
        idleUntil { detail.viewModel.favorite.value == false }
        assertFalse(runBlocking { favorites.isFavorite(url) })
    }

    @Test
    fun downloadEnqueuesTheImageAndItsCompletionShowsTheSuccessSheet() {
        val detail = openDetail(0)
        detail.tap(R.id.menu_download)
        // single fails unless exactly one download was queued. Each queue entry pairs the image
        // with its DownloadManager id.
        val (image, id) = detail.queue.single()
        val manager = detail.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // Two shadows are needed: the manager's shadow gives the request by id, and the request's
        // shadow gives its URI, which must be the image's HD URL.
        assertEquals(Uri.parse(image.hdUrl()), shadowOf(shadowOf(manager).getRequest(id)).uri)
        // The completion broadcast DownloadManager would send, built by hand with the same id.
        detail.sendBroadcast(Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id))
        idleUntil { detail.supportFragmentManager.findFragmentByTag("single-download") != null }
        assertEquals("Success Download image", (detail.supportFragmentManager.findFragmentByTag("single-download") as DefaultBottomSheet).message)
    }

    @Test
    fun shareOffersAJpegOfTheImageThroughTheFileProvider() {
        val detail = openDetail(0)
        detail.tap(R.id.menu_share)
        // Share starts a chooser that wraps the SEND intent, not the SEND intent itself.
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.example.wallpaper.fileprovider", uri.authority)
        // The URI's last segment names a file in the disk cache folder under cacheDir, so the
        // shared file is read from there.
        val bytes = java.io.File(detail.cacheDir, "image_manager_disk_cache/" + uri.lastPathSegment).readBytes()
        // Every JPEG file opens with 0xFF 0xD8. Masking with 0xFF turns Kotlin's signed bytes into
        // 0..255 before the comparison.
        assertEquals(listOf(0xFF, 0xD8), bytes.take(2).map { it.toInt() and 0xFF })
    }

    /**
     * Config swaps in WallpaperManagerShadow for this test only.
     */
    @Test @Config(shadows = [WallpaperManagerShadow::class])
    fun setAsWallpaperHandsTheCroppedImageToWallpaperManager() {
        val detail = openDetail(0)
        detail.tap(R.id.menu_wallpaper)
        // Set as wallpaper starts UCrop for a result. The request keeps the intent so the result
        // can be routed back.
        val request = shadowOf(detail).nextStartedActivityForResult
        val crop = Robolectric.buildActivity(UCropActivity::class.java, request.intent).setup().get()
        // UCropActivity finishes on its own once it has cropped, leaving its result set.
        idleUntil { crop.isFinishing }
        // Hands UCrop's result code and intent back to Detail, as onActivityResult would receive
        // them.
        shadowOf(detail).receiveResult(request.intent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)
        idleUntil { WallpaperManagerShadow.bitmap != null }
        // The stand-in's 9x16 image, cut to the screen's proportions.
        val metrics = detail.resources.displayMetrics
        val bitmap = WallpaperManagerShadow.bitmap!!
        assertEquals(9, bitmap.width)
        // Width stays 9, and the height follows the screen's ratio in integer arithmetic. For
        // example, a 320x470 screen gives 9*470/320 = 4230/320, truncated to 13.
        assertEquals(9 * metrics.heightPixels / metrics.widthPixels, bitmap.height)
    }

    @Test
    fun aTapOpensTheImageFullScreenAndATapThereHidesTheControls() {
        val detail = openDetail(0)
        // ViewPager2's first child is its inner RecyclerView, whose holders carry the pages.
        val pager = detail.binding.viewPager.getChildAt(0) as RecyclerView
        // A tap on a page whose position is unknown until the next layout does nothing.
        val stale = holderAt(pager, 0)
        // After this call the old holder reports no adapter position, which is the case the next
        // click exercises.
        detail.adapter.notifyDataSetChanged()
        stale.itemView.performClick()
        // A holder fetched after the change has a position again, so this click opens the
        // full-screen screen.
        holderAt(pager, 0).itemView.performClick()
        val intent = nextStarted()
        assertEquals(FullScreenActivity::class.java.name, intent.component?.className)
        val full = Robolectric.buildActivity(FullScreenActivity::class.java, intent).setup().get()
        assertEquals(detail.shown(), full.image)
        assertEquals(View.VISIBLE, full.binding.fullscreenContentControls.visibility)
        // A tap on the image toggles the controls: visible at start, gone after one tap.
        full.binding.ivImage.performClick()
        assertEquals(View.GONE, full.binding.fullscreenContentControls.visibility)
        // Waits for the image to load, then checks that loading did not bring the controls back.
        idleUntil { full.binding.ivImage.drawable != null }
        assertFalse(full.controlsVisible)
    }
}

/**
 * WallpaperManager as far as the app uses it: Robolectric 4.18's own shadow of it names a class that API 35 lacks
 * (android.app.wallpaper.WallpaperDescription) and cannot load. This one keeps the bitmap that was set.
 */
@Implements(WallpaperManager::class)
class WallpaperManagerShadow : WithStandInServer() {
    /**
     * Companion state, so the test can read the bitmap without holding an instance of the shadow.
     */
    companion object {
        var bitmap: Bitmap? = null
    }

    /**
     * Replaces the four-parameter setBitmap. It stores the full bitmap, ignores the crop hint,
     * backup flag and target, and returns 1 as the wallpaper id.
     */
    @Implementation
    protected fun setBitmap(fullImage: Bitmap, visibleCropHint: Rect?, allowBackup: Boolean, which: Int): Int {
        bitmap = fullImage
        return 1
    }
}

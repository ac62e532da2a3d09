/*
 * Exercises Main's menu sheet row by row, the night-mode menu item, the forced-update sheet and
 * the rating sheet. openSheet taps the toolbar's navigation button and waits until the sheet Main
 * keeps as navigator is added with a binding. It first waits for any sheet already under the
 * main-sheet tag to go, so the sheet can be opened again after a row closed it. startMainWithBuild
 * edits the cached config between launchApp and Main's start, so the update check sees the build
 * and flag set here. resetNightMode runs after each test because the default night mode is static
 * and would carry into later tests.
 */
package eltelin.lunak.wallpaper.presentation.screen.main

import android.content.Intent
import android.net.Uri
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import app.dialogs.DefaultBottomSheet
import app.dialogs.MainBottomSheet
import app.main.ReviewTracker
import com.sikabustudio.bts_suga_wallpaper.R
import dialogs.RatingDialog
import java.lang.ref.WeakReference
import eltelin.lunak.wallpaper.presentation.screen.favorite.FavoriteActivity
import eltelin.lunak.wallpaper.presentation.screen.idleUntil
import eltelin.lunak.wallpaper.presentation.screen.launchApp
import eltelin.lunak.wallpaper.presentation.screen.nextStarted
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import share.core.presentation.screen.WebActivity
import share.core.presentation.screen.params.WebParams
import start.WithStandInServer
import usecase.ConfigUseCase

/** Main's menu sheet, night mode, forced update and rating sheet, with Main started as the splash starts it. */
@RunWith(RobolectricTestRunner::class)
class MainMenuTest : WithStandInServer() {
    @After
    fun resetNightMode() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun startMain(intent: Intent = launchApp()): MainActivity =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

    /** Starts the app with the config's build and forced flag set as given. */
    private fun startMainWithBuild(build: Int, forced: Boolean): MainActivity {
        val intent = launchApp()
        val pref = GlobalContext.get().get<ConfigUseCase>()
        val config = pref.cachedConfig()
        pref.saveConfig(config.copy(app = config.app.copy(buildVersion = build, forceUpdate = forced)))
        return startMain(intent)
    }

    /** Opens the menu sheet from the toolbar's navigation icon. */
    private fun openSheet(main: MainActivity): MainBottomSheet {
        idleUntil { main.supportFragmentManager.findFragmentByTag("main-sheet") == null }
        // The navigation icon has no id of its own, so it is found as the toolbar's ImageButton
        // child.
        main.binding.toolbar.children.first { it is ImageButton }.performClick()
        // safeBinding is checked too, so the rows can be clicked as soon as this returns.
        idleUntil { main.navigator.isAdded && main.navigator.safeBinding != null }
        return main.navigator
    }

    @Test
    fun eachSheetRowDoesWhatItIsNamedFor() {
        val main = startMain()
        var sheet = openSheet(main)
        assertEquals("1.4.9-b.ob", sheet.binding.tvAppDetail.text.toString())

        // Share sends the app's share_app text inside a chooser.
        sheet.binding.tvShare.performClick()
        val chooser = nextStarted()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals(main.getString(R.string.share_app), chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        sheet.binding.tvMoreApp.performClick()
        // This row goes to the store search for the publisher, not to the more-apps tab.
        assertEquals(Uri.parse("market://search?q=pub:" + main.getString(R.string.store_id)), nextStarted().data)

        sheet.binding.tvRating.performClick()
        assertEquals(Uri.parse("market://details?id=com.example.gallery"), nextStarted().data)

        sheet.binding.tvPrivacyAndPolicy.performClick()
        val policy = nextStarted()
        assertEquals(WebParams("Privacy and Policy", main.getString(R.string.privacy_policy_url)), policy.getParcelableExtra<WebParams>("view-params_default"))
        // Built from the started intent, so WebActivity takes its title and URL from the
        // WebParams.
        val web = Robolectric.buildActivity(WebActivity::class.java, policy).setup().get()
        assertEquals("Privacy and Policy", web.title)
        // The WebView shadow records the URL loaded. The privacy_policy_url resource must resolve
        // to this page.
        assertEquals("https://blog.example/p/privacy-policy.html", shadowOf(web.binding.web).lastLoadedUrl)

        sheet.binding.tvDisclaimer.performClick()
        idleUntil { main.supportFragmentManager.findFragmentByTag("Disclaimer") != null }
        val disclaimer = main.supportFragmentManager.findFragmentByTag("Disclaimer") as DefaultBottomSheet
        assertEquals(main.getString(R.string.disclaimer_desc), disclaimer.binding.tvMessage.text.toString())
        disclaimer.binding.tvClose.performClick()
        // Waits until the disclaimer is removed before the menu sheet is opened again.
        idleUntil { main.supportFragmentManager.findFragmentByTag("Disclaimer") == null }

        openSheet(main).binding.tvFavorite.performClick()
        assertEquals(FavoriteActivity::class.java.name, nextStarted().component?.className)

        // Download multiple selects two images, so at least two must be loaded.
        idleUntil { main.imageAdapter.getImages().size > 1 }
        openSheet(main).binding.tvDownloadMultiple.performClick()
        assertEquals(main.imageAdapter.getImages().take(2), main.imageAdapter.selectedImages)
        assertEquals("Download 2 photos", main.binding.btnDownload.text.toString())
    }

    @Test
    fun theMenuSwitchesNightModeAndRestartsMainWithAFade() {
        val main = startMain()
        // AppCompat keeps the delegates of live activities in a static set that outlasts a test: the
        // activities that earlier test classes left would be recreated too.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableCollection<*>).removeAll { (it as WeakReference<*>).get() !== main.delegate }
        // The item sets the default night mode. It then restarts Main by finishing it and starting
        // a new MainActivity.
        shadowOf(main).clickMenuItem(R.id.menu_night_mode)
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertTrue(main.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted().component?.className)
    }

    @Test
    fun aNewerForcedBuildShowsTheUpdateSheetThatOnlyLeadsToTheStore() {
        // Build 60 is one above the 59 of the test that shows no sheet.
        val main = startMainWithBuild(60, true)
        idleUntil { main.supportFragmentManager.findFragmentByTag("update") != null }
        val update = main.supportFragmentManager.findFragmentByTag("update") as DefaultBottomSheet
        // The sheet cannot be cancelled, so the only way out is the store.
        assertFalse(update.isCancelable)
        assertEquals("Update Available", update.binding.tvTitle.text.toString())
        // Close opens the store page instead of only closing the sheet.
        update.binding.tvClose.performClick()
        assertEquals(Uri.parse("market://details?id=com.example.gallery"), nextStarted().data)
    }

    @Test
    fun theSameBuildShowsNoUpdateSheet() {
        val main = startMainWithBuild(59, true)
        // Waiting for images lets Main's start run through before the test checks that no update
        // sheet exists.
        idleUntil { main.imageAdapter.getImages().isNotEmpty() }
        assertNull(main.supportFragmentManager.findFragmentByTag("update"))
    }

    @Test
    fun theRatingSheetComesAfterThreeDownloadsAndLeadsToTheStoreOnce() {
        val intent = launchApp()
        // Three events are recorded after launchApp, so Main finds them when it starts.
        repeat(3) { ReviewTracker().recordEvent() }
        val main = startMain(intent)
        idleUntil { main.supportFragmentManager.findFragmentByTag("rating-sheet") != null }
        val rating = main.supportFragmentManager.findFragmentByTag("rating-sheet") as RatingDialog
        rating.binding.tvClose.performClick()
        assertEquals(Uri.parse("market://details?id=" + main.packageName), nextStarted().data)
        // After one trip to the store the tracker is disabled, so the sheet does not come again.
        assertFalse(main.viewModel.reviewTracker.isEnabled())
    }
}

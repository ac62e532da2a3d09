/*
 * Tests how the interstitial, app-open and banner ad units behave once a remote ad config is
 * stored through AdInjector. They cover how often an interstitial shows on each screen, that each
 * show's continuation runs exactly once whether or not an ad appeared, that ads are off when the
 * compiled version is newer than the remote one, and how a banner falls through its channel list.
 * Each test injects a config, builds an activity and idles the main looper so that posted load and
 * show answers run before it asserts.
 */
package share.iklan

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.ads.MaxAdView
import com.google.android.gms.ads.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import share.iklan.unit.BannerUnit
import share.iklan.unit.InterstitialUnit
import share.iklan.unit.admob.OpenAppUnit

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdUnitsTest {

    @Before
    fun versions() {
        // Equal versions keep ads on; this runs before each test, and only the version test raises
        // the compiled one, to 60.
        AdConst.APP_VERSION_COMPILE = 59
        AdConst.APP_VERSION_REMOTE = 59
    }

    // Stores the remote ad config as the app does; an empty id makes that network's load fail, and StartApp and
    // Unity (empty app ids, never initialised) never serve.
    private fun inject(channels: String, interstitialId: String = "", admobBanner: String = "", maxBanner: String = "",
                       interval: Int = 3, mainChannel: String = "admob") =
        AdInjector.injectConfig(RuntimeEnvironment.getApplication(), """{"adMob":{"appId":"","bannerId":"$admobBanner",
            "interstitialId":"$interstitialId","nativeId":"","rewardId":"","openAppId":""},"startapp":{"appId":""},
            "unity":{"appId":""},"applovin":{"key":"","mediationProvider":"max","bannerId":"$maxBanner",
            "interstitialId":"","rewardId":"","nativeId":"","openAppId":""},"config":{"interstitialInterval":$interval,
            "channels":$channels,"keywords":["suga"],"mainChannel":"$mainChannel","enableAd":true}}""")

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    // Runs one show and returns whether the continuation waited for an ad; it must have run once by the end.
    private fun show(unit: InterstitialUnit, activity: Activity, force: Boolean = false): Boolean {
        var runs = 0
        if (force) unit.showForce(activity) { runs++ } else unit.show(activity) { runs++ }
        // Read before idling: a continuation that has not run yet is being held until a shown ad's
        // answer arrives.
        val waited = runs == 0
        idle()
        // After idling, the continuation has run exactly once, so it was neither skipped nor run
        // twice.
        assertEquals(1, runs)
        return waited
    }

    @Test
    fun interstitialShowsOnFirstAndEveryNthCallPerScreen() {
        inject("""["admob"]""", interstitialId = "ca-app-pub-1/2")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // onCreate starts the load, and the idle that follows lets the load answer before the
        // first show.
        val grid = InterstitialUnit(false, "grid").apply { onCreate(activity) }
        idle()
        // With an interval of 3, call 1 shows, calls 2 and 3 go straight on, and call 4 shows
        // again.
        assertEquals(listOf(true, false, false, true), (1..4).map { show(grid, activity) })
        val detail = InterstitialUnit(false, "detail").apply { onCreate(activity) }
        idle()
        // A different screen key keeps its own count, so the first call for detail shows.
        assertTrue(show(detail, activity))
        // The grid count goes on from 4 to 5, so this call does not show; showing on detail did
        // not reset it.
        assertEquals(false, show(grid, activity))
    }

    @Test
    fun anIntervalOfZeroShowsOnEveryCall() {
        inject("""["admob"]""", interstitialId = "ca-app-pub-1/2", interval = 0)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val grid = InterstitialUnit(false, "grid").apply { onCreate(activity) }
        idle()
        // With an interval of 0, calls 1 and 2 both show.
        assertEquals(listOf(true, true), (1..2).map { show(grid, activity) })
    }

    @Test
    fun interstitialContinuesWhenEveryChannelFails() {
        // Every id is empty, so each channel's load fails in turn.
        inject("""["admob","applovin","startapp","unity"]""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Shown before AdMob's load has answered, then after every load has failed.
        show(InterstitialUnit(false, "detail").apply { onCreate(activity) }, activity)
        val unit = InterstitialUnit(false, "grid").apply { onCreate(activity) }
        idle()
        show(unit, activity)
        // showForce must also run its continuation once when no channel has an ad.
        show(unit, activity, force = true)
    }

    @Test
    fun appOpenAdWithoutRecallLetsTheCallerGoOnWhenNoAdIsReady() {
        inject("""["admob"]""")
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var done = 0
        OpenAppUnit(RuntimeEnvironment.getApplication(), false).showAdIfAvailable(activity) { done++ }
        idle()
        // No openAppId is set, so no ad can be ready, and the callback still runs exactly once.
        assertEquals(1, done)
    }

    @Test
    fun adsAreOffWhenTheCompiledVersionIsNewerThanTheRemoteOne() {
        inject("""["admob"]""", interstitialId = "ca-app-pub-1/2", admobBanner = "ca-app-pub-1/3")
        // Compiled 60 is newer than remote 59, which turns ads off for the rest of this test.
        AdConst.APP_VERSION_COMPILE = 60
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // False means the continuation ran at once, even though the unit was never given onCreate.
        assertEquals(false, show(InterstitialUnit(false, "grid"), activity))
        BannerUnit.setBanner(activity, android.R.id.content, false)
        idle()
        // An empty fragment list shows the banner added nothing to the activity.
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    // Shows a banner as a screen does, in a container of its own; answers the banner's shared container.
    private fun loadBanner(): RelativeLayout {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        BannerUnit.setBanner(activity, container.id, false)
        idle()
        // The !! fails the test if no banner container was placed inside the screen's container.
        return container.findViewById<RelativeLayout>(R.id.relative_banner)!!
    }

    @Test
    fun bannerFallsThroughToTheNextChannel() {
        // The AdMob banner id is empty, so its load fails and the applovin channel loads the
        // max-banner unit.
        inject("""["admob","applovin"]""", maxBanner = "max-banner")
        val banner = loadBanner()
        assertTrue(banner.getChildAt(0) is MaxAdView)
        assertEquals(View.VISIBLE, banner.visibility)
    }

    @Test
    fun aBannerFallsThroughToAdmobWhenItIsNotTheMainChannel() {
        // Here applovin is tried first; its banner id is empty, so the load falls through to
        // AdMob, which has a banner id.
        inject("""["applovin","admob"]""", admobBanner = "ca-app-pub-1/3", mainChannel = "applovin")
        val banner = loadBanner()
        assertTrue(banner.getChildAt(0) is AdView)
        assertEquals(View.VISIBLE, banner.visibility)
    }
}

/*
 * Shows interstitial ads for one screen from four ad networks (AdMob, AppLovin MAX, Unity Ads and
 * StartApp), moving on to another network when one cannot show. onCreate copies the configured
 * channel list and starts each network, and their load callbacks record success or error in a
 * status map keyed by channel name. show and showForce run onCreate when the channel list is
 * empty, then hand off to showInterstitial, which takes one channel off the list and calls that
 * network's show method with a callback that retries. Each show method checks the status map
 * first, so a recorded error skips straight to the next channel. onHide runs once an ad closes or
 * no channel is left.
 */
package share.iklan.unit

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxInterstitialAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import share.iklan.AdUtils
import share.iklan.data.AdConfig
import share.iklan.data.LoadAdStatus

/**
 * screen is the key under which AdUtils stores the show counter, and isDebug selects the AdMob
 * debug unit id, Unity test mode and the forced AdMob path.
 */
class InterstitialUnit(
    private val isDebug: Boolean,
    private val screen: String
) {

    private var admobInterstitial: InterstitialAd? = null
    private var applovinInterstitialAd: MaxInterstitialAd? = null
    private var startAppAd: StartAppAd? = null
    /**
     * The onCreate* callbacks write this map and the show* methods read it. A missing entry means
     * no outcome is known yet, and only isError is checked before showing.
     */
    private val loadAdChannelStatus = mutableMapOf<String, LoadAdStatus>()

    /**
     * Counts forced AdMob attempts in debug builds. onCreate resets it, and so does each network's
     * close or display callback, so forcing can resume for up to three attempts after any ad.
     */
    internal var forceAttempt = 0

    /**
     * Holds the channels not yet tried. showInterstitial removes entries and is the only consumer.
     * Only onCreate refills the list, so with channels [a, b, c] three shows use a, b and c in
     * turn, and the fourth show finds it empty and runs onCreate again.
     */
    private var adChannels = mutableListOf<String>()


    private fun onCreateAdmob(activity: Activity) {
        // Keywords from the AdUtils config are added to every AdMob request.
        val adRequest = AdRequest.Builder()
        AdUtils.getConfig(activity).config.keywords.forEach {
            adRequest.addKeyword(it)
        }
        // Loading is asynchronous. Until a callback fires there is no admob status, so an early
        // show reaches the null check in showAdmobInterstitial.
        InterstitialAd.load(
            activity,
            if (isDebug) AdUtils.ADMOB_INTERSTITIAL_UNIT_ID_DEBUG else AdUtils.getConfig(activity).adMob.interstitialId,
            adRequest.build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    // Clearing the ad means the show path treats AdMob as both errored and absent.
                    admobInterstitial = null
                    loadAdChannelStatus["admob"] = LoadAdStatus(isLoaded = false, isError = true)
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    admobInterstitial = interstitialAd
                    loadAdChannelStatus["admob"] = LoadAdStatus(isLoaded = true, isError = false)
                }
            })
    }

    private fun onCreateApplovin(activity: Activity) {
        val id = AdUtils.getConfig(activity).applovin.interstitialId
        // Each call builds a new MaxInterstitialAd in place of the old one, including the reload
        // after an ad is hidden.
        applovinInterstitialAd = MaxInterstitialAd(id, activity)
        val listener = object : MaxAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                loadAdChannelStatus["applovin"] =
                    LoadAdStatus(isLoaded = true, isError = false)
            }

            override fun onAdDisplayed(ad: MaxAd) {

            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                loadAdChannelStatus["applovin"] =
                    LoadAdStatus(isLoaded = false, isError = true)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                loadAdChannelStatus["applovin"] =
                    LoadAdStatus(isLoaded = false, isError = true)
            }

        }
        applovinInterstitialAd?.setListener(listener)
        applovinInterstitialAd?.loadAd()
    }

    private fun onCreateStartapp(activity: Activity) {
        startAppAd = StartAppAd(activity)
        // StartApp is marked loaded at once, with no load callback, so this channel's status is
        // never an error.
        loadAdChannelStatus["startapp"] = LoadAdStatus(isLoaded = true, isError = false)
    }

    private fun onCreateUnity(activity: Activity) {
        // When Unity Ads is already initialized, no unity status is written, so
        // showUnityInterstitial finds no entry and goes on to load.
        if (UnityAds.isInitialized()) return

        val initListener = object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                loadAdChannelStatus["unity"] = LoadAdStatus(isLoaded = true, isError = false)
            }

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {
                loadAdChannelStatus["unity"] = LoadAdStatus(isLoaded = false, isError = true)
            }
        }

        // isDebug is passed as Unity's test-mode flag.
        UnityAds.initialize(activity, AdUtils.getConfig(activity).unity.appId, isDebug, initListener)
    }

    /**
     * Reads the per-screen counter, then stores the counter plus one. An ad is due on the first
     * call and on every interval-th call after that. For example, with interval 3 the counter
     * values 0, 3 and 6 show an ad, and 1, 2, 4 and 5 do not. An interval of 0 counts as 1, so
     * every call shows an ad.
     */
    private fun shouldShow(activity: Activity, interval: Int): Boolean {
        val current = AdUtils.getScreenInterval(activity, screen)
        AdUtils.saveScreenInterval(activity, screen, current + 1)
        return current == 0 || current % interval.coerceAtLeast(1) == 0
    }

    private fun showAdmobInterstitial(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit = {},
        onHide: () -> Unit
    ) {
        // A recorded load error skips AdMob at once, without installing a callback.
        loadAdChannelStatus["admob"]?.let{status->
            if(status.isError){
                onFailedLoaded(activity)
                return
            }
        }
        val callback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                // On close, the forced count is reset, control returns to the caller, and the next
                // AdMob load starts so a later show has an ad.
                forceAttempt = 0
                onHide()
                onCreateAdmob(activity)
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                // A failed show moves to the next channel through the retry callback.
                onFailedLoaded(activity)
            }

            override fun onAdShowedFullScreenContent() {

            }

        }
        // If AdMob has not loaded an ad, the next channel is tried.
        admobInterstitial?.fullScreenContentCallback = callback
        admobInterstitial?.show(activity) ?: onFailedLoaded(activity)
    }

    private fun showApplovinInterstitial(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit = {},
        onHide: () -> Unit
    ) {
        loadAdChannelStatus["applovin"]?.let{status->
            if(status.isError){
                onFailedLoaded(activity)
                return
            }
        }
        // isReady is false when no ad exists and while one is still loading, and both cases move
        // to the next channel.
        if (applovinInterstitialAd?.isReady == true) {
            // The load listener is swapped for one that handles only this show's close and display
            // failure.
            applovinInterstitialAd?.setListener(null)
            val listener = object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                }

                override fun onAdDisplayed(ad: MaxAd) {

                }

                override fun onAdHidden(ad: MaxAd) {
                    forceAttempt = 0
                    onHide()
                    // Closing the ad recreates it with the load listener, so the next load result
                    // rewrites the applovin status.
                    onCreateApplovin(activity)
                }

                override fun onAdClicked(ad: MaxAd) {
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {

                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    onFailedLoaded(activity)
                }

            }
            applovinInterstitialAd?.setListener(listener)
            applovinInterstitialAd?.showAd()
        } else {
            onFailedLoaded(activity)
        }
    }

    private fun showStartappInterstitial(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit = {},
        onHide: () -> Unit
    ) {
        loadAdChannelStatus["startapp"]?.let{status->
            if(status.isError){
                onFailedLoaded(activity)
                return
            }
        }
        val listener = object : AdDisplayListener {
            // onHide runs only here, when the ad closes. forceAttempt is reset earlier, on
            // display.
            override fun adHidden(ad: Ad?) {
                onHide()
            }

            override fun adDisplayed(ad: Ad?) {
                forceAttempt = 0
            }

            override fun adClicked(ad: Ad?) {

            }

            override fun adNotDisplayed(ad: Ad?) {
                onFailedLoaded(activity)
            }

        }
        // If startAppAd was never created, the Elvis branch moves to the next channel.
        startAppAd?.showAd(listener) ?: onFailedLoaded(activity)
    }

    private fun showUnityInterstitial(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit = {},
        onHide: () -> Unit
    ) {
        loadAdChannelStatus["unity"]?.let{status->
            if(status.isError){
                onFailedLoaded(activity)
                return
            }
        }
        val listener = object : IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String?,
                error: UnityAds.UnityAdsShowError?,
                message: String?
            ) {
                onFailedLoaded(activity)
            }

            override fun onUnityAdsShowStart(placementId: String?) {
            }

            override fun onUnityAdsShowClick(placementId: String?) {
            }

            // The completion state is ignored, so a skipped ad and a finished ad both count as
            // closed.
            override fun onUnityAdsShowComplete(
                placementId: String?,
                state: UnityAds.UnityAdsShowCompletionState?
            ) {
                forceAttempt = 0
                onHide()
            }

        }
        // Unity loads when the ad is requested and shows from the load callback, so nothing
        // appears until this load finishes.
        val unityLoadListener = object : IUnityAdsLoadListener {
            override fun onUnityAdsAdLoaded(placementId: String?) {
                UnityAds.show(activity, "Interstitial_Android", listener)
            }

            override fun onUnityAdsFailedToLoad(
                placementId: String?,
                error: UnityAds.UnityAdsLoadError?,
                message: String?
            ) {
                onFailedLoaded(activity)
            }

        }

        UnityAds.load("Interstitial_Android", unityLoadListener)
    }

    /**
     * Tries one channel per call, and each channel's failure callback re-enters this method. The
     * channel is removed from adChannels before it is shown, so every retry picks from a shorter
     * list; the chain ends once the list is empty, and onHide then runs with no ad shown.
     */
    internal fun showInterstitial(activity: Activity, onHide: () -> Unit) {
        // return onHide() ends the chain once no channel remains. An empty configured channel list
        // reaches this at once.
        if (adChannels.isEmpty()) return onHide()
        // debug builds force AdMob for the first few attempts
        if (isDebug && forceAttempt < 3 && AdUtils.FORCE_ADS && AdUtils.FORCE_ADS_UNIT.isNotEmpty()) {
            forceAttempt += 1
            // The forced path never removes admob from adChannels. If AdMob keeps failing,
            // attempts 1, 2 and 3 are forced, the fourth retry sees forceAttempt 3 and uses normal
            // selection, which may still pick AdMob.
            showAdmobInterstitial(activity, { showInterstitial(it, onHide) }, onHide)
        } else {
            var channel = AdUtils.getConfig(activity).config.mainChannel
            // The main channel is used while it is still in the list. After that, each pick is
            // random among the channels left.
            if(!adChannels.contains(channel)) channel = adChannels.random()
            // Removing the channel before showing it makes each retry see a shorter list, so the
            // recursion ends even if a show fails synchronously.
            adChannels.remove(channel)
            // A name with no branch has no handler and simply recurses, which uses up that entry.
            when (channel) {
                "admob" -> {
                    showAdmobInterstitial(
                        activity,
                        { showInterstitial(it, onHide) },
                        onHide
                    )
                }
                "unity" -> {
                    showUnityInterstitial(
                        activity,
                        { showInterstitial(it, onHide) },
                        onHide
                    )
                }
                "applovin" -> {
                    showApplovinInterstitial(
                        activity,
                        { showInterstitial(it, onHide) },
                        onHide
                    )
                }
                "startapp" -> {
                    showStartappInterstitial(
                        activity,
                        { showInterstitial(it, onHide) },
                        onHide
                    )
                }
                else -> showInterstitial(activity, onHide)
            }
        }
    }

    fun onCreate(activity: Activity) {
        val config = AdUtils.getConfig(activity).config
        // Replacing the list restores every configured channel for a new round of picks.
        adChannels = config.channels.toMutableList()
        forceAttempt = 0

        // When ads are disabled the list is still filled but no network starts, and show and
        // showForce call onHide directly.
        if (config.isEnabled) {
            onCreateApplovin(activity)
            onCreateAdmob(activity)
            onCreateUnity(activity)
            onCreateStartapp(activity)
        }
    }

    fun show(
        activity: Activity,
        interval: Int? = null,
        onHide: () -> Unit = {}
    ) {
        // This runs on first use and after earlier shows have used up every channel, and it
        // restarts all networks.
        if (adChannels.isEmpty()) {
            onCreate(activity)
        }
        var config = AdUtils.getConfig(activity).config
        if (config.isEnabled) {
            // An explicit interval overrides the configured interstitialInterval. shouldShow
            // advances the counter on every enabled call, whether or not an ad is due.
            if (shouldShow(activity, interval ?: AdUtils.getConfig(activity).config.interstitialInterval)) {
                showInterstitial(
                    activity,
                    onHide
                )
            } else onHide()
        } else {
            onHide()
        }
    }

    /**
     * Skips the interval counter, so it is neither checked nor advanced.
     */
    fun showForce(activity: Activity, onHide: () -> Unit = {}) {
        if (adChannels.isEmpty()) {
            onCreate(activity)
        }
        var config = AdUtils.getConfig(activity).config
        if (config.isEnabled) showInterstitial(activity, onHide) else onHide()
    }
}

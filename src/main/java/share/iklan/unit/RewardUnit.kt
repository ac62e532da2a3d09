/*
 * Shows one rewarded ad from one of four ad SDKs (AdMob, AppLovin MAX, StartApp, Unity Ads),
 * falling back from channel to channel when one fails. onCreate reads the config, copies its
 * channel list and starts loading on every SDK, and the load callbacks record each channel's
 * status in a shared map. show then calls showReward, which picks the configured main channel if
 * it is still listed, or else the first remaining one, and removes it before trying it. Each
 * per-channel show method gets a retry callback that re-enters showReward, so failures walk the
 * list until it is empty and onHide runs without a reward. Closing an ad resets forceAttempt and
 * calls onHide.
 */
package share.iklan.unit

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxRewardedAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.IUnityAdsLoadListener
import com.unity3d.ads.IUnityAdsShowListener
import com.unity3d.ads.UnityAds
import com.unity3d.ads.UnityAdsShowOptions
import share.iklan.AdUtils
import share.iklan.data.LoadAdStatus

class RewardUnit(private val isDebug: Boolean) {
    /**
     * Channels still to try. onCreate fills it from config, and showReward removes each channel
     * before trying it. It is not refilled after a successful show, so later calls keep consuming
     * the same list until show finds it empty and calls onCreate again.
     */
    private var adChannels = mutableListOf<String>()
    /**
     * Last load outcome per channel, written by SDK callbacks. The show methods skip only a
     * channel whose entry has isError true, so a channel with no entry yet, or one still loading,
     * is still attempted.
     */
    private val loadAdChannelStatus = hashMapOf<String, LoadAdStatus>()

    private var admobRewardedAd: RewardedAd? = null

    private var applovinAd: MaxRewardedAd? = null

    private var startAppAd: StartAppAd? = null

    /**
     * Counts forced AdMob attempts in debug builds, capped at 3 by showReward. Every ad-closed
     * callback sets it back to 0.
     */
    private var forceAttempt = 0

    companion object {
        private const val AD_CHANNEL_ADMOB = "admob"
        private const val AD_CHANNEL_APPLOVIN = "applovin"
        private const val AD_CHANNEL_STARTAPP = "startapp"
        private const val AD_CHANNEL_UNITY = "unity"
    }

    /**
     * Requests one AdMob rewarded ad using the config keywords. The loaded ad stays in
     * admobRewardedAd until it is shown and dismissed, and a failed load clears it and marks the
     * channel as errored.
     */
    private fun onCreateAdmob(activity: Activity) {
        val adRequest = AdRequest.Builder()
        val config = AdUtils.getConfig(activity)
        config.config.keywords.forEach {
            adRequest.addKeyword(it)
        }
        val adUnit = if (isDebug) {
            AdUtils.ADMOB_REWARD_UNIT_ID_DEBUG
        } else {
            config.adMob.rewardId
        }
        // A null or empty unit id sends no request and writes no status entry, so showAdmobReward
        // later finds no ad and falls through to the next channel.
        adUnit?.let { adUnitId ->
            if (adUnitId.isNotEmpty()) {
                RewardedAd.load(
                    activity, adUnitId, adRequest.build(),
                    object : RewardedAdLoadCallback() {
                        override fun onAdLoaded(ad: RewardedAd) {
                            admobRewardedAd = ad
                            loadAdChannelStatus[AD_CHANNEL_ADMOB] = LoadAdStatus(true, false)
                        }

                        override fun onAdFailedToLoad(adError: LoadAdError) {
                            admobRewardedAd = null
                            loadAdChannelStatus[AD_CHANNEL_ADMOB] = LoadAdStatus(false, true)
                        }
                    }
                )
            }
        }
    }

    /**
     * Gets the MAX rewarded instance for the configured unit and starts a load. This listener only
     * records status. A display failure is also stored as an error, so later show calls skip
     * AppLovin until it is recreated.
     */
    private fun onCreateApplovin(activity: Activity) {
        val config = AdUtils.getConfig(activity)

        applovinAd = MaxRewardedAd.getInstance(
            config.applovin.rewardId,
            activity,
        )
        val listener = object : MaxRewardedAdListener {
            override fun onAdLoaded(ad: MaxAd) {
                loadAdChannelStatus[AD_CHANNEL_APPLOVIN] = LoadAdStatus(true, false)
            }

            override fun onAdDisplayed(ad: MaxAd) {
            }

            override fun onAdHidden(ad: MaxAd) {
            }

            override fun onAdClicked(ad: MaxAd) {
            }

            override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                loadAdChannelStatus[AD_CHANNEL_APPLOVIN] = LoadAdStatus(false, true)
            }

            override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                loadAdChannelStatus[AD_CHANNEL_APPLOVIN] = LoadAdStatus(false, true)
            }

            override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
            }

            override fun onRewardedVideoStarted(ad: MaxAd) {
            }

            override fun onRewardedVideoCompleted(ad: MaxAd) {
            }
        }
        applovinAd?.setListener(listener)
        applovinAd?.loadAd()
    }

    /**
     * Creates a new StartApp ad and loads it in rewarded video mode, recording success or failure
     * for the channel.
     */
    private fun onCreateStartapp(activity: Activity) {
        startAppAd = StartAppAd(activity)

        startAppAd?.loadAd(StartAppAd.AdMode.REWARDED_VIDEO, object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                loadAdChannelStatus[AD_CHANNEL_STARTAPP] = LoadAdStatus(true, false)
            }

            override fun onFailedToReceiveAd(ad: Ad) {
                loadAdChannelStatus[AD_CHANNEL_STARTAPP] = LoadAdStatus(false, true)
            }
        })
    }

    private fun onCreateUnity(activity: Activity) {
        // Unity is initialized once per process, and later calls leave the stored status as it
        // was. That status reflects SDK initialization only, because the ad itself is loaded in
        // showUnityReward.
        if (UnityAds.isInitialized()) return

        val config = AdUtils.getConfig(activity)

        val listener = object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {
                loadAdChannelStatus[AD_CHANNEL_UNITY] = LoadAdStatus(true, false)
            }

            override fun onInitializationFailed(
                error: UnityAds.UnityAdsInitializationError,
                message: String
            ) {
                loadAdChannelStatus[AD_CHANNEL_UNITY] = LoadAdStatus(false, true)
            }
        }
        // The third argument is Unity's test mode, tied to isDebug.
        UnityAds.initialize(activity, config.unity.appId, isDebug, listener)
    }

    /**
     * Copies the configured channels and, when ads are enabled, starts all four SDKs regardless of
     * which channels are listed.
     */
    fun onCreate(activity: Activity) {
        val config = AdUtils.getConfig(activity)
        adChannels = config.config.channels.toMutableList()

        if (config.config.isEnabled) {
            onCreateApplovin(activity)
            onCreateAdmob(activity)
            onCreateUnity(activity)
            onCreateStartapp(activity)
        }
    }

    /**
     * Moves to the next channel if the last load failed, and otherwise shows the cached ad. After
     * dismissal the ad is dropped and a new load starts, so the next show has one ready.
     */
    private fun showAdmobReward(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit,
        onHide: () -> Unit,
        onRewarded: () -> Unit
    ) {
        val loadStatus = loadAdChannelStatus[AD_CHANNEL_ADMOB]
        if (loadStatus?.isError == true) {
            onFailedLoaded(activity)
            return
        }

        admobRewardedAd?.apply {
            // The callback has to be set before show, because dismissal and show failure are
            // reported only through it.
            fullScreenContentCallback = object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    admobRewardedAd = null
                    forceAttempt = 0
                    onHide()
                    // Reloading replaces the spent ad, since an AdMob rewarded ad can be shown
                    // only once.
                    onCreateAdmob(activity)
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onFailedLoaded(activity)
                }

                override fun onAdShowedFullScreenContent() {
                }
            }
        }
        // If no ad has loaded yet, the next channel is tried.
        admobRewardedAd?.show(activity) { onRewarded() } ?: onFailedLoaded(activity)
    }

    fun showApplovinReward(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit,
        onHide: () -> Unit,
        onRewarded: () -> Unit
    ) {
        val loadStatus = loadAdChannelStatus[AD_CHANNEL_APPLOVIN]
        if (loadStatus?.isError == true) {
            onFailedLoaded(activity)
            return
        }

        // isReady is not true both while a load is in progress and when no instance exists; in
        // either case the next channel is tried.
        if (applovinAd?.isReady == true) {
            // The load listener is swapped for a show listener, so load results stop updating the
            // status map until onCreateApplovin sets a new one after the ad is hidden.
            applovinAd?.setListener(null)
            val listener = object: MaxRewardedAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                }

                override fun onAdDisplayed(ad: MaxAd) {
                }

                override fun onAdHidden(ad: MaxAd) {
                    applovinAd = null
                    forceAttempt = 0
                    onHide()
                    // Starts a new instance and load for the next show.
                    onCreateApplovin(activity)
                }

                override fun onAdClicked(ad: MaxAd) {
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    onFailedLoaded(activity)
                }

                override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                    onRewarded()
                }

                override fun onRewardedVideoStarted(ad: MaxAd) {
                }

                override fun onRewardedVideoCompleted(ad: MaxAd) {
                }
            }
            applovinAd?.setListener(listener)
            applovinAd?.showAd()
        } else {
            return onFailedLoaded(activity)
        }
    }

    /**
     * The reward is reported by the video listener, separately from the display listener. Unlike
     * the other channels, hiding does not start a new StartApp load.
     */
    fun showStartappReward(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit,
        onHide: () -> Unit,
        onRewarded: () -> Unit
    ) {
        val loadStatus = loadAdChannelStatus[AD_CHANNEL_STARTAPP]
        if (loadStatus?.isError == true) {
            onFailedLoaded(activity)
            return
        }

        startAppAd?.setVideoListener {
            onRewarded()
        }

        val listener = object: AdDisplayListener {
            override fun adHidden(ad: Ad?) {
                forceAttempt = 0
                onHide()
            }

            override fun adClicked(ad: Ad?) {
            }

            override fun adDisplayed(ad: Ad?) {
            }

            override fun adNotDisplayed(ad: Ad?) {
                onFailedLoaded(activity)
            }
        }

        // When startAppAd is null, because onCreateStartapp never ran, the elvis branch moves on
        // to the next channel.
        startAppAd?.showAd(listener) ?: onFailedLoaded(activity)
    }

    /**
     * Loads the Rewarded_Android placement on every call and shows it from the load callback, so
     * the ad appears only after a fresh load. A load or show failure falls through to the next
     * channel.
     */
    fun showUnityReward(
        activity: Activity,
        onFailedLoaded: (Activity) -> Unit,
        onHide: () -> Unit,
        onRewarded: () -> Unit
    ) {
        val loadStatus = loadAdChannelStatus[AD_CHANNEL_UNITY]
        if (loadStatus?.isError == true) {
            onFailedLoaded(activity)
            return
        }

        val listener = object: IUnityAdsShowListener {
            override fun onUnityAdsShowFailure(
                placementId: String,
                error: UnityAds.UnityAdsShowError,
                message: String
            ) {
                onFailedLoaded(activity)
            }

            override fun onUnityAdsShowStart(placementId: String) {
            }

            override fun onUnityAdsShowClick(placementId: String) {
            }

            override fun onUnityAdsShowComplete(
                placementId: String,
                state: UnityAds.UnityAdsShowCompletionState
            ) {
                forceAttempt = 0
                // The hide callback runs for every closed view; the reward only for a completed
                // one, so a skipped view gives no reward.
                onHide()
                if (state == UnityAds.UnityAdsShowCompletionState.COMPLETED) {
                    onRewarded()
                }
            }
        }

        val loadListener = object: IUnityAdsLoadListener {
            override fun onUnityAdsFailedToLoad(
                placementId: String,
                error: UnityAds.UnityAdsLoadError,
                message: String
            ) {
                onFailedLoaded(activity)
            }
            override fun onUnityAdsAdLoaded(placementId: String) {
                UnityAds.show(activity, "Rewarded_Android", UnityAdsShowOptions(), listener)
            }
        }
        UnityAds.load("Rewarded_Android", loadListener)
    }

    /**
     * Each call takes one channel out of adChannels and passes a retry that calls this again, so a
     * failing channel falls through to the next one until the list is empty, then runs onHide with
     * no reward.
     */
    private fun showReward(activity: Activity, onHide: () -> Unit, onRewarded: () -> Unit) {
        // An empty list ends the chain: no channel is left, so the caller gets onHide without a
        // reward.
        if (adChannels.isEmpty()) return onHide()

        // Debug builds with forced ads try AdMob first, up to three times
        if (isDebug && AdUtils.FORCE_ADS && AdUtils.FORCE_ADS_UNIT.isNotEmpty()) {
            // forceAttempt rises before each try and is reset only when an ad closes. After three
            // failed forced tries, control passes to the normal channel list. The retry lambda
            // re-enters this method, which may force AdMob again.
            if (forceAttempt < 3) {
                forceAttempt++
                showAdmobReward(
                    activity,
                    { showReward(it, onHide, onRewarded) },
                    onHide,
                    onRewarded
                )
                return
            }
        }

        val config = AdUtils.getConfig(activity)

        // Example: channels [admob, unity, startapp] with mainChannel unity. The first call picks
        // unity and leaves [admob, startapp]. If unity fails, the retry finds unity gone and takes
        // admob, then startapp, and then the empty list ends with onHide.
        var channel = config.config.mainChannel
        if (!adChannels.contains(channel)) {
            channel = adChannels.first()
        }
        // Removing the channel before showing keeps the retry from picking it again, which would
        // otherwise loop forever on a failing channel.
        adChannels.remove(channel)

        // A name matching none of the four constants is simply dropped, and the next channel is
        // tried.
        when (channel) {
            AD_CHANNEL_ADMOB -> {
                showAdmobReward(activity, { showReward(it, onHide, onRewarded) }, onHide, onRewarded)
            }

            AD_CHANNEL_STARTAPP -> {
                showStartappReward(
                    activity,
                    { showReward(it, onHide, onRewarded) },
                    onHide,
                    onRewarded
                )
            }

            AD_CHANNEL_UNITY -> {
                showUnityReward(activity, { showReward(it, onHide, onRewarded) }, onHide, onRewarded)
            }

            AD_CHANNEL_APPLOVIN -> {
                showApplovinReward(activity, { showReward(it, onHide, onRewarded) }, onHide, onRewarded)
            }

            else -> showReward(activity, onHide, onRewarded)
        }
    }

    /**
     * Public entry point. onHide defaults to a no-op, while onRewarded is required. An empty list,
     * on first use or after all channels are used up, makes onCreate reload the config and restart
     * SDK loads.
     */
    fun show(activity: Activity, onHide: () -> Unit = {}, onRewarded: () -> Unit) {
        if (adChannels.isEmpty()) {
            onCreate(activity)
        }

        // With ads disabled, the caller is released through onHide and never rewarded.
        if (AdUtils.getConfig(activity).config.isEnabled) {
            showReward(activity, onHide, onRewarded)
        } else onHide()
    }
}

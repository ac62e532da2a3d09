/*
 * Shows one banner ad inside a container by trying ad networks one after another until one loads.
 * setBanner puts the fragment into the container with a debug flag, and onViewCreated starts the
 * Unity and AppLovin SDKs, copies the configured channels and calls fetchBanner. fetchBanner takes
 * one channel off the list and calls that network's fetch method, passing itself as the failure
 * callback, so each failure moves the chain to the next channel until the list is empty. The is*
 * flags record which network has loaded, and each fetch method loads only while the other
 * networks' flags are false.
 */
package share.iklan.unit

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.view.descendants
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdFormat
import com.applovin.mediation.MaxAdViewAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAdView
import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkUtils
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.startapp.sdk.ads.banner.BannerListener
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.banners.BannerErrorInfo
import com.unity3d.services.banners.BannerView
import com.unity3d.services.banners.UnityBannerSize
import share.iklan.AdUtils
import share.iklan.data.AdConfig
import share.iklan.databinding.BannerUnitBinding

class BannerUnit : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks arriving after the view is
     * gone reach no views through safeBinding?.
     */
    private var safeBinding: BannerUnitBinding? = null
    /**
     * Counts forced admob tries in debug; reset in onViewCreated and capped at 3 by fetchBanner.
     */
    private var forceAttempt = 0
    /**
     * Channels not tried yet; fetchBanner removes one per call, so each channel is tried at most
     * once.
     */
    private var adChannels: MutableList<String> = mutableListOf()
    /**
     * Null when the fragment has no arguments; every check compares with true, so null acts as
     * false.
     */
    private var isDebug: Boolean? = true
    /**
     * Each of these four flags is set by its network's load callback and cleared when that
     * network's fetch starts.
     */
    private var isAdmob = false
    private var isApplovin = false
    private var isStartApp = false
    private var isUnity = false
    private var isAdLoaded = false
    /**
     * Throws when safeBinding is null, so only onCreateView uses it; the other methods go through
     * safeBinding?.
     */
    private val binding get() = safeBinding!!

    companion object {

        private const val KEY_ARGUMENT_DEBUG = "isDebug"

        /**
         * When the config disables ads nothing is added; otherwise replace drops any fragment
         * already in the container, and commit schedules the change rather than running it at
         * once.
         */
        fun setBanner(activity: FragmentActivity, containerViewId: Int, isDebug: Boolean) {
            val config = AdUtils.getConfig(activity)
            if (!config.config.isEnabled) {
                return
            }

            val fragment: Fragment = BannerUnit()
            val arguments = Bundle().apply {
                putBoolean(KEY_ARGUMENT_DEBUG, isDebug)
            }
            fragment.arguments = arguments

            activity.supportFragmentManager.beginTransaction()
                .replace(containerViewId, fragment)
                .commit()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forced tries start over each time a view is created.
        forceAttempt = 0
        val context = this.context ?: return
        val arguments = this.arguments
        // Defaults to true when arguments exist but lack the key.
        isDebug = arguments?.getBoolean(KEY_ARGUMENT_DEBUG, true)
        val config = AdUtils.getConfig(context)
        // Both SDK initializations are only started here; fetchBanner runs right after without
        // waiting for their listeners.
        onCreateUnity(config)
        onCreateApplovin(config)
        // A new mutable copy, so removing tried channels leaves the config's list unchanged.
        adChannels = config.config.channels.toMutableList()
        fetchBanner()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        safeBinding = BannerUnitBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        safeBinding = null
    }

    private fun onCreateUnity(config: AdConfig) {
        // Skipped when an earlier instance already initialized the SDK; the listener ignores
        // success and failure alike.
        if (UnityAds.isInitialized()) {
            return
        }

        UnityAds.initialize(context, config.unity.appId, isDebug == true, object : IUnityAdsInitializationListener {
            override fun onInitializationComplete() {}

            override fun onInitializationFailed(error: UnityAds.UnityAdsInitializationError?, message: String?) {}
        })
    }

    private fun onCreateApplovin(config: AdConfig) {
        // The mediation provider is set only before the first initialization.
        if (AppLovinSdk.getInstance(context).isInitialized) {
            return
        }

        AppLovinSdk.getInstance(context).mediationProvider = config.applovin.mediationProvider
        AppLovinSdk.initializeSdk(context) { }
    }

    private fun fetchBanner() {
        // An empty list ends the chain and leaves both containers as the last failure left them,
        // hidden.
        if (adChannels.isEmpty()) {
            return
        }

        // With forceAttempt at 0, admob is tried and its failure calls fetchBanner again, raising
        // the count to 2 and then 3; at 3 this path is skipped and normal channel picking begins.
        if (isDebug == true && AdUtils.FORCE_ADS && AdUtils.FORCE_ADS_UNIT.isNotEmpty() && forceAttempt < 3) {
            forceAttempt++
            (context)?.let { context ->
                fetchAdmobBanner { fetchBanner() }
            }
            return
        }

        val context = this.context ?: return
        val config = AdUtils.getConfig(context)
        val mainChannel = config.config.mainChannel
        // With channels [startapp, admob] and main channel admob, admob goes first; after it is
        // removed, the next pick is random from [startapp].
        val next = if (adChannels.contains(mainChannel)) mainChannel else adChannels.random()
        // Removing the channel before fetching keeps the failure callback from picking it again
        // and looping.
        adChannels.remove(next)
        // A channel name not listed below ends the chain, even when other channels remain.
        when (next) {
            "admob" -> {
                if (isDebug != true || !AdUtils.FORCE_ADS) {
                    // In debug with forced ads, admob was already tried three times by the forced
                    // path, so it is skipped there and the chain moves on.
                    fetchAdmobBanner { fetchBanner() }
                } else {
                    fetchBanner()
                }
            }

            "applovin" -> fetchApplovinBanner { fetchBanner() }

            "startapp" -> fetchStartappBanner { fetchBanner() }

            "unity" -> fetchUnityBanner { fetchBanner() }

            else -> return
        }
    }

    @SuppressLint("MissingPermission")
    private fun fetchAdmobBanner(onFailedLoaded: () -> Unit = {}) {
        val context = this.context ?: return
        // Cleared so that, if this try fails, the other networks' guards do not see an older admob
        // success.
        isAdmob = false
        // An earlier failure may have hidden the shared container.
        safeBinding?.relativeBanner?.visibility = View.VISIBLE
        val adView = AdView(context)
        // Each keyword from the config is added to the request.
        val adRequest = AdRequest.Builder().apply {
            for (keyword in AdUtils.getConfig(context).config.keywords) {
                addKeyword(keyword)
            }
        }.build()
        adView.setAdSize(AdSize.BANNER)
        if(isDebug == true) {
            // Debug builds use the fixed test unit id instead of the configured banner id.
            adView.adUnitId = AdUtils.ADMOB_BANNER_UNIT_ID_DEBUG
        } else {
            adView.adUnitId = AdUtils.getConfig(context).adMob.bannerId
        }

        adView.adListener = object : AdListener() {
            override fun onAdClicked() {
                // Code to be executed when the user clicks on an ad.
            }

            override fun onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                // Code to be executed when an ad request fails.
                hideView()
                onFailedLoaded.invoke()
            }

            override fun onAdLoaded() {
                isAdmob = true
                isAdLoaded = true
            }

            override fun onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
            }
        }
        // When another network has already loaded, the view is built but neither loaded nor
        // attached, and with no failure callback the chain stops here.
        if (!isStartApp && !isUnity && !isApplovin) {
            adView.loadAd(adRequest)
            // Clears the view left by an earlier network before attaching this one.
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            safeBinding?.relativeBanner?.addView(adView)
            // addView gave the view default params from its RelativeLayout parent, so the cast
            // holds; the rule centers the banner.
            val params = adView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
    }

    private fun fetchStartappBanner(onFailedLoaded: () -> Unit = {}) {
        // StartApp uses a banner view already in the layout, so it hides the shared container and
        // shows that view; the other networks do the reverse.
        isStartApp = false
        val adContainerView = safeBinding?.relativeBanner
        adContainerView?.visibility = View.GONE
        val startappBanner = safeBinding?.startappBanner
        startappBanner?.visibility = View.VISIBLE
        safeBinding?.startappBanner?.setBannerListener(object : BannerListener {
            override fun onReceiveAd(view: View?) {
                isStartApp = true
                isAdLoaded = true
            }
            override fun onFailedToReceiveAd(view: View?) {
                hideView()
                onFailedLoaded.invoke()
            }
            override fun onClick(view: View?) {}
            override fun onImpression(view: View?) {}
        })
        // The same guard as the other networks; the listener is set even when no load starts.
        if (!isAdmob && !isUnity && !isApplovin) {
            safeBinding?.startappBanner?.loadAd()
        }
    }

    private fun fetchUnityBanner(onFailedLoaded: () -> Unit = {}) {
        val activity = this.activity ?: return
        isUnity = false
        val adContainerView = safeBinding?.relativeBanner
        adContainerView?.visibility = View.VISIBLE
        val startappBanner = safeBinding?.startappBanner
        startappBanner?.visibility = View.GONE
        // The placement name and size are fixed here rather than read from the config.
        val bannerView = BannerView(activity, "Banner_Android", UnityBannerSize.standard)
        bannerView.listener = object : BannerView.Listener() {
            override fun onBannerLoaded(view: BannerView?) {
                isUnity = true
                isAdLoaded = true
            }
            override fun onBannerFailedToLoad(view: BannerView?, errorInfo: BannerErrorInfo?) {
                hideView()
                onFailedLoaded.invoke()
            }
            override fun onBannerShown(view: BannerView?) {}
            override fun onBannerClick(view: BannerView?) {}
            override fun onBannerLeftApplication(view: BannerView?) {}
        }
        // Loads first and then attaches, in the same order as admob.
        if (!isAdmob && !isStartApp && !isApplovin) {
            bannerView.load()
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            safeBinding?.relativeBanner?.addView(bannerView)
            val params = bannerView.layoutParams as RelativeLayout.LayoutParams
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE)
        }
    }

    private fun fetchApplovinBanner(onFailedLoaded: () -> Unit = {}) {
        val activity = this.activity ?: return
        isApplovin = false
        val adContainerView = safeBinding?.relativeBanner
        adContainerView?.visibility = View.VISIBLE
        val startappBanner = safeBinding?.startappBanner
        startappBanner?.visibility = View.GONE
        val config = AdUtils.getConfig(activity)
        val adView = MaxAdView(config.applovin.bannerId, activity)
        // Adaptive height in dp, turned into pixels for the first layout params.
        val height = MaxAdFormat.BANNER.getAdaptiveSize(activity).height
        val heightPx = AppLovinSdkUtils.dpToPx(activity, height)
        adView.setListener(object : MaxAdViewAdListener {
            // The first descendant is this MaxAdView, because the container is cleared before the
            // view is added; if the ad reports no size, the earlier height is kept.
            override fun onAdLoaded(ad: MaxAd?) {
                // Resize the banner to the height reported by the loaded ad
                safeBinding?.relativeBanner?.descendants?.first()?.let { view ->
                    val adaptiveHeight = AppLovinSdkUtils.dpToPx(activity, ad?.size?.height ?: height)
                    view.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, adaptiveHeight)
                }
                isApplovin = true
                isAdLoaded = true
            }
            override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
                hideView()
                onFailedLoaded.invoke()
            }
            override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
            override fun onAdClicked(ad: MaxAd?) {}
            override fun onAdHidden(ad: MaxAd?) {}
            override fun onAdExpanded(ad: MaxAd?) {}
            override fun onAdCollapsed(ad: MaxAd?) {}
            override fun onAdDisplayed(ad: MaxAd?) {}
        })
        adView.layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx)
        adView.setExtraParameter("adaptive_banner", "true")
        // Unlike admob and unity, the view is attached before the load starts.
        if (!isStartApp && !isUnity && !isAdmob) {
            safeBinding?.relativeBanner?.removeAllViewsInLayout()
            safeBinding?.relativeBanner?.addView(adView)
            adView.loadAd()
        }
    }

    /**
     * Hides both containers on any failure; the next network's fetch sets the visibility it needs
     * again.
     */
    private fun hideView() {
        safeBinding?.relativeBanner?.visibility = View.GONE
        safeBinding?.startappBanner?.visibility = View.GONE
    }
}

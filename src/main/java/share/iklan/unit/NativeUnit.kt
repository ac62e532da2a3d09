/*
 * Loads native ads from one ad network picked from the remote config. Each ad is wrapped in
 * NativeData with the network name and handed to the onInsertAd callback along with the caller's
 * tag, and then onFinishInsert is signalled. onCreate starts the load, and setOnInsertAd may be
 * called before or after it. StartApp ads and the AppLovin view are kept in fields and replayed
 * when the callback is set. AdMob ads are passed on only as they arrive, through the companion
 * listener, which also counts them against maxLoad.
 */
package share.iklan.unit

import android.annotation.SuppressLint
import android.app.Activity
import android.util.Log
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.gms.ads.nativead.NativeAd
import com.startapp.sdk.ads.nativead.NativeAdDetails
import com.startapp.sdk.ads.nativead.NativeAdPreferences
import com.startapp.sdk.ads.nativead.StartAppNativeAd
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import kotlin.jvm.internal.Ref
import share.iklan.AdUtils
import share.iklan.data.NativeData

class NativeUnit {

    private var adLoader: AdLoader? = null
    /**
     * The AppLovin ad currently shown, kept so the loader can destroy it when a newer one loads.
     */
    private var nativeAd: MaxAd? = null

    private var applovinNativeAdLoader: MaxNativeAdLoader? = null
    private var startAppNativeAd: StartAppNativeAd? = null
    private var applovinMaxNativeAd: MaxNativeAd? = null

    /**
     * Starts empty, so setOnInsertAd replays nothing until a StartApp load has stored its list.
     */
    private var startappNativeAds: MutableList<NativeAdDetails>? = mutableListOf()

    private var maxNativeAdView: MaxNativeAdView? = null

    private var onInsertAd: ((NativeData<*>, String) -> Unit)? = null

    /**
     * No-op until setOnInsertAd replaces it, so loads that finish earlier signal nothing.
     */
    private var onFinishInsert: (String) -> Unit = {}

    private var tag: String = ""
    private var isDebug: Boolean = true
    private var adChannels = mutableListOf<String>()

    private var maxLoad = 0

    private var isDestroy = false

    fun onCreate(activity: Activity, isDebug: Boolean, maxLoad: Int = AdUtils.ADS_NATIVE_MAX_LOAD_ADS){
        this.maxLoad = maxLoad
        this.isDestroy = false
        this.isDebug = isDebug

        if(isDebug){
            StartAppSDK.setTestAdsEnabled(isDebug)
        }

        val cfg = AdUtils.getConfig(activity).config

        // When ads are disabled, nothing loads and the channel list keeps its previous content.
        if(!cfg.isEnabled) return

        adChannels = cfg.channels.toMutableList()
        var mainChannel = AdUtils.getConfig(activity).config.mainChannel

        // A main channel absent from the list is replaced by a random enabled one: channels
        // [admob, startapp] with main "unity" picks one of those two.
        if(!adChannels.contains(mainChannel)) mainChannel = adChannels.random()

        adChannels.remove(mainChannel)

        // forced ads in debug builds always go through AdMob
        if(isDebug && AdUtils.FORCE_ADS && AdUtils.FORCE_ADS_UNIT.isNotEmpty()){
            onCreateAdmobNative(activity)
        } else {
            // Both "applovin" and "unity" use the AppLovin loader, and any other name starts no
            // load.
            when(mainChannel){
                "admob" -> onCreateAdmobNative(activity)
                "startapp" -> onCreateStartappNative(activity)
                "applovin" -> onCreateApplovinNative(activity)
                "unity" -> onCreateApplovinNative(activity)
            }
        }
    }

    fun setOnInsertAd(tag: String, onInsertAd: (NativeData<*>, String) -> Unit, onFinishInsert: (String) -> Unit){
        this.tag = tag
        this.onInsertAd = onInsertAd
        this.onFinishInsert = onFinishInsert

        // Replays cached results to the newly set callback.
        if(!startappNativeAds.isNullOrEmpty()) insertStartappAd(startappNativeAds)
        maxNativeAdView?.let{ insertApplovin(it) }
    }

    private fun insertAdmobAd(ad: NativeAd){
        this.onInsertAd?.invoke(NativeData(true, "admob", ad), tag)
    }

    private fun insertApplovin(view: MaxNativeAdView) {
        this.onInsertAd?.invoke(NativeData(true, "applovin", view), tag)
        onFinishInsert.invoke(tag)
    }

    /**
     * A null list inserts nothing and skips onFinishInsert, while an empty list only calls
     * onFinishInsert.
     */
    private fun insertStartappAd(ads: List<NativeAdDetails>?) {
        ads?.let {
            it.forEach { ad ->
                this.onInsertAd?.invoke(NativeData(true, "startapp", ad), tag)
            }
            onFinishInsert.invoke(tag)
        }
    }

    @SuppressLint("MissingPermission")
    private fun onCreateAdmobNative(activity: Activity){
        MobileAds.initialize(activity)

        val configuration = RequestConfiguration
            .Builder()
            .setTestDeviceIds(listOf(AdUtils.ADMOB_TEST_DEVICE_ID))
            .build()

        MobileAds.setRequestConfiguration(configuration)

        val adUnitId = if(isDebug) AdUtils.ADMOB_NATIVE_UNIT_ID_DEBUG
        else AdUtils.getConfig(activity).adMob.nativeId

        // Shared by every callback of this one loadAds call, so the count restarts on each
        // onCreate.
        val loadedCount = Ref.IntRef()

        adLoader = AdLoader.Builder(activity, adUnitId).forNativeAd { ad ->
            onAdmobAdLoaded(this, loadedCount, ad)
        }.withAdListener(object : AdListener() {}).build()

        val adRequest = with(AdRequest.Builder()){
            for (keyword in AdUtils.getConfig(activity).config.keywords){
                this@with.addKeyword(keyword);
            }
            this.build();
        }

        // Asks AdMob for up to maxLoad ads, and each one arrives separately in onAdmobAdLoaded.
        adLoader?.loadAds(adRequest, maxLoad)

    }

    private fun onCreateApplovinNative(activity: Activity){
        val adUnitId = AdUtils.getConfig(activity).applovin.nativeId

        this.applovinNativeAdLoader = MaxNativeAdLoader(adUnitId, activity)

        this.applovinNativeAdLoader?.setNativeAdListener(object : MaxNativeAdListener(){

            override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd?) {
                super.onNativeAdLoaded(view, ad)
                applovinMaxNativeAd = ad?.nativeAd
                // Each new load releases the previous ad through the loader before the new ad and
                // view are stored and inserted.
                if(nativeAd != null){
                    applovinNativeAdLoader?.destroy(nativeAd)
                    maxNativeAdView = null
                    nativeAd = null
                }

                nativeAd = ad
                maxNativeAdView = view

                view?.let{ insertApplovin(it) }
            }

            override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
                super.onNativeAdLoadFailed(adUnitId, error)
            }
        });

        applovinNativeAdLoader?.loadAd()

    }

    private fun onCreateStartappNative(activity: Activity){
        startAppNativeAd = StartAppNativeAd(activity)

        val nativeAdPreferences = NativeAdPreferences().setAdsNumber(maxLoad)

        val adEventListener = object: AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                val nativeAds = startAppNativeAd?.nativeAds
                // A copy is kept for replay in setOnInsertAd, while the SDK's list is inserted
                // right away.
                startappNativeAds = nativeAds?.toMutableList()
                insertStartappAd(nativeAds)
            }

            override fun onFailedToReceiveAd(ad: Ad?) {
                Log.e("ADNATIVE", "FAILED LOAD STARTAPP")
            }
        }

        startAppNativeAd?.loadAd(nativeAdPreferences, adEventListener)
    }

    companion object {
        // The AdMob native-loaded listener; loadedCount counts the ads of one load.
        @JvmStatic
        fun onAdmobAdLoaded(unit: NativeUnit, loadedCount: Ref.IntRef, ad: NativeAd) {
            // An ad delivered after the unit is marked destroyed is released and never inserted.
            if(unit.isDestroy){
                ad.destroy()
                return
            }
            unit.insertAdmobAd(ad)
            // Finish fires only when the count reaches exactly maxLoad: with maxLoad 3 the third
            // ad triggers it, while a load returning two ads never does.
            if (++loadedCount.element == unit.maxLoad) unit.onFinishInsert.invoke(unit.tag)
        }
    }
}

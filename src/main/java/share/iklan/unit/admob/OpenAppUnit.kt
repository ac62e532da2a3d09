/*
 * Loads and shows full-screen app-open ads through either AdMob or AppLovin MAX, picking the
 * network from the shared ad config unless a forced unit overrides it. Activity lifecycle
 * callbacks track the resumed activity, and a process-level observer calls showAdIfAvailable with
 * recall each time the app returns to the foreground. When no fresh ad is held, showAdIfAvailable
 * calls fetchAd, whose load listeners re-enter showAdIfAvailable if recall was requested. The
 * loading and showing flags, load time, stored completion and recall flag are shared by both
 * networks' listeners.
 */
package share.iklan.unit.admob

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.format.DateUtils
import android.util.Log

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ProcessLifecycleOwner

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd

import java.util.Date

import share.iklan.AdUtils

/**
 * Each instance registers itself for activity callbacks and the process observer on construction,
 * so every instance created reacts to every return to the foreground.
 */
class OpenAppUnit(
    private val application: Application,
    private val isDebug : Boolean,
    val onStopCallback: () -> Unit = {},
    val onStartCallback: () -> Unit = {}
) : Application.ActivityLifecycleCallbacks {

    // Held AdMob ad; it is cleared on dismissal so isAdAvailable stops counting it.
    private var admobAppOpenAd: AppOpenAd? = null
    // Assigned before its load finishes, so a non-null value alone does not mean an ad is ready;
    // isAdAvailable also depends on loadTime.
    private var applovinMaxAppOpenAd: MaxAppOpenAd? = null
    private var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    private var currentActivity: Activity? = null
    // Epoch milliseconds of the last successful load; it stays 0 until then, which makes the
    // four-hour freshness check fail.
    private var loadTime: Long = 0
    // Replaced only by recalled shows, so listeners firing after an asynchronous load can still
    // notify that caller.
    private var onShowAdComplete: () -> Unit = {}
    // Read by the load listeners to decide whether to show right after loading.
    private var shouldRecall : Boolean = false;

    private var isLoadingAd = false
    private var isShowingAd = false

    fun fetchAd(){
        // Returns early only when a load is flagged and a fresh ad is also held; a flagged load
        // with nothing fresh starts another request.
        if(isLoadingAd && isAdAvailable()) return

        isLoadingAd = true

        val adConfig = AdUtils.getConfig(application)

        // With FORCE_ADS set, the forced unit wins even if the config names the other network.
        val mainChannel  = if(AdUtils.FORCE_ADS) AdUtils.FORCE_ADS_UNIT else adConfig.config.mainChannel

        if (mainChannel == "admob") {
            loadCallback = object : AppOpenAd.AppOpenAdLoadCallback() {
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    isLoadingAd = false
                    // A load failure also runs the stored completion, so a caller waiting on a
                    // recalled show can continue.
                    onShowAdComplete()
                }

                override fun onAdLoaded(ad: AppOpenAd) {
                    admobAppOpenAd = ad
                    isLoadingAd = false
                    loadTime = Date().time
                    // Recall reuses the stored completion, which is the last one passed with
                    // shouldRecall true.
                    if(shouldRecall){
                        // tries to recall
                        currentActivity?.let { showAdIfAvailable(it, onShowAdComplete = onShowAdComplete) }
                    }
                }

            }

            val request = getAdRequest()
            if(loadCallback != null){
                if(isDebug){
                    AppOpenAd.load(
                        application,
                        AdUtils.ADMOB_APP_OPEN_UNIT_ID_DEBUG,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback!!
                    )
                }else{
                    // Release builds load only when the config supplies a non-blank unit id.
                    if (adConfig.adMob.openAppId.isNullOrBlank()){
                        return
                    }
                    AppOpenAd.load(
                        application,
                        adConfig.adMob.openAppId,
                        request,
                        AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT,
                        loadCallback!!
                    )
                }
            }

        }else if (mainChannel == "applovin") {
            // A new MaxAppOpenAd is built on each call, replacing any previous one.
            applovinMaxAppOpenAd = MaxAppOpenAd(adConfig.applovin.openAppId, application)

            applovinMaxAppOpenAd?.setListener(object : MaxAdListener {
                override fun onAdLoaded(ad: MaxAd) {
                    isLoadingAd = false
                    // The time is stamped here because the MAX object was assigned before loading
                    // began.
                    loadTime = Date().time
                    if(shouldRecall){
                        // tries to recall
                        currentActivity?.let { showAdIfAvailable(it, onShowAdComplete = onShowAdComplete) }
                    }
                }

                override fun onAdDisplayed(ad: MaxAd) {
                    isShowingAd = true
                }

                // Clearing the reference means the next show attempt triggers a new load.
                override fun onAdHidden(ad: MaxAd) {
                    applovinMaxAppOpenAd = null
                    isShowingAd = false
                    onShowAdComplete()
                }

                override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                    onShowAdComplete()
                }

                override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                    isLoadingAd = false
                    onShowAdComplete()
                }

                override fun onAdClicked(ad: MaxAd) { }
            })

            applovinMaxAppOpenAd?.loadAd()
        }else{
            // For an unknown channel nothing loads, and the stored completion runs so the caller
            // proceeds.
            onShowAdComplete()
        }
    }

    init {
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(
            LifecycleEventObserver { _, event ->
                when(event){
                    Lifecycle.Event.ON_STOP -> {
                        onStopCallback()
                    }
                    Lifecycle.Event.ON_START -> {
                        // A null config returns from the observer and also skips onStartCallback.
                        val adConfig = AdUtils.getConfig(application).config ?: return@LifecycleEventObserver
                        val mainChannel = if(AdUtils.FORCE_ADS) AdUtils.FORCE_ADS_UNIT else adConfig.mainChannel
                        if(
                            adConfig.isEnabled
                            && (
                                mainChannel == "applovin"
                                || mainChannel == "admob"
                            )
                        ){
                            // Shows with recall and an empty completion, so a missing ad is loaded
                            // and then shown when it arrives.
                            currentActivity?.let { showAdIfAvailable(it, true) }
                        }
                        onStartCallback()
                    }
                    Lifecycle.Event.ON_DESTROY -> currentActivity = null
                    else -> { }
                }
            }
        )
    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // Only resume updates the reference, so ads appear over the last resumed activity.
        currentActivity = activity
    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        // The process lifecycle never reaches ON_DESTROY, so a destroyed activity is let go here.
        if(currentActivity == activity) currentActivity = null
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {

    }

    fun showAdIfAvailable(activity: Activity, shouldRecall : Boolean = false, onShowAdComplete: () -> Unit = {}){
        val adConfig  = AdUtils.getConfig(activity)
        // An empty channel list or a disabled config ends the call before any state changes.
        if(adConfig.config.channels.toMutableList().isEmpty() || !adConfig.config.isEnabled){
            onShowAdComplete()
            return
        }

        // This is stored even when false, so a load started by an earlier recalled call will not
        // auto-show.
        this.shouldRecall = shouldRecall

        if(shouldRecall){
            this.onShowAdComplete = onShowAdComplete
            // The caller's activity replaces the resumed-activity reference for the recalled show.
            currentActivity = activity
        }

        // With nothing fresh to show, or a show already under way, this starts a load instead; the
        // ad then appears only if shouldRecall was set, and without recall the caller goes on at
        // once.
        if(isShowingAd || !isAdAvailable()){
            if(!shouldRecall) onShowAdComplete()
            fetchAd()
            return
        }

        Log.d(LOG_TAG, "Will show ad.")

        val fullScreenContentCallback =
            object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    // Called when fullscreen content is dismissed.
                    // Set the reference to null so isAdAvailable() returns false.
                    admobAppOpenAd = null
                    // Resetting this lets later calls show again instead of only loading.
                    isShowingAd = false

                    onShowAdComplete()
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    onShowAdComplete()
                }

                override fun onAdShowedFullScreenContent() {
                    isShowingAd = true
                }
            }

        // The forced unit comes first, then a listed channel, then "applovin" as the fallback; for
        // example, a config naming "unity" ends up on AppLovin.
        val mainChannel  = if(AdUtils.FORCE_ADS) AdUtils.FORCE_ADS_UNIT else if(listOf("applovin","admob").contains(adConfig.config.mainChannel)) adConfig.config.mainChannel else "applovin"

        if(mainChannel == "admob"){
            admobAppOpenAd?.fullScreenContentCallback = fullScreenContentCallback
            admobAppOpenAd?.show(activity)
        }else if(mainChannel == "applovin"){
            // If the MAX ad is not ready, nothing is shown and no completion is invoked on this
            // path.
            if(applovinMaxAppOpenAd?.isReady == true){
                applovinMaxAppOpenAd?.showAd()
            }
        }
    }

    private fun getAdRequest(): AdRequest {
        // AdManagerAdRequest extends AdRequest, so the built request is passed directly to
        // AppOpenAd.load.
        return AdManagerAdRequest.Builder().build()
    }

    private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
        val dateDifference: Long = Date().time - loadTime
        val numMilliSecondsPerHour: Long = DateUtils.HOUR_IN_MILLIS
        // For example, numHours 4 gives 14,400,000 ms; an ad loaded 3 hours ago (10,800,000 ms)
        // passes, and one loaded 5 hours ago does not.
        return dateDifference < numMilliSecondsPerHour * numHours
    }

    private fun isAdAvailable(): Boolean {
        // A reference from either network counts, but only inside the four-hour window.
        return (admobAppOpenAd != null || applovinMaxAppOpenAd != null) && wasLoadTimeLessThanNHoursAgo(4)
    }

    companion object{
        /**
         * Tag used for the debug log output.
         */
        const val LOG_TAG = "OpenApp"
    }
}

/*
 * Loads and shows one InterstitialAd through the ScarAdLoader flow. loadAd builds the request,
 * performLoad wires the listener and starts loading, and show displays the ad only once the SDK
 * reports it loaded.
 */
package app.ads.scar;

import android.app.Activity;
import android.content.Context;

import ads.ScarAdConfig;
import ads.ScarLoadCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.query.QueryInfo;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class ScarInterstitialLoader extends ScarAdLoader {

    public final InterstitialAd interstitialAd;
    public final ScarInterstitialListener scarInterstitialListener;

    public ScarInterstitialLoader(
            final Context context,
            QueryInfo queryInfo,
            ScarAdConfig adConfig,
            com.unity3d.scar.adapter.common.c_2 adapterCallback,
            ScarInterstitialAdHandler scarInterstitialAdHandler) {
        super(context, adConfig, queryInfo, adapterCallback);
        // One ad object per loader, bound to the config's ad unit id; every later load reuses it.
        this.interstitialAd = new InterstitialAd(context);
        this.interstitialAd.setAdUnitId(adConfig.getAdUnitId());
        this.scarInterstitialListener = new ScarInterstitialListener(scarInterstitialAdHandler);
    }

    @Override
    public final void show(Activity activity) {
        // Calling show before a load completes does not throw; instead an a_2 from a_2.a is passed
        // to handleError.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            com.unity3d.scar.adapter.common.a_2 error =
                    com.unity3d.scar.adapter.common.a_2.a(adConfig);
            adapterCallback.handleError(error);
        }
    }

    @Override
    public final void performLoad(AdRequest adRequest, ScarLoadCallback callback) {
        // The callback is stored before the listener is attached and the load starts, so an early
        // onAdLoaded still finds it; each load replaces the prior callback.
        scarInterstitialListener.setLoadCallback(callback);
        interstitialAd.setAdListener(scarInterstitialListener.getAdListener());
        interstitialAd.loadAd(adRequest);
    }
}

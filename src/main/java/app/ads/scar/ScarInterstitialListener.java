/*
 * Keeps one AdListener instance that relays each interstitial event to a
 * ScarInterstitialAdHandler. The load callback sits in a mutable field set through
 * setLoadCallback. The loader stores it before attaching getAdListener to the ad, so it is already
 * in place when onAdLoaded fires.
 */
package app.ads.scar;

import ads.ScarLoadCallback;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

// Forwards interstitial ad events to the handler and, once loaded, to the pending load callback.
public final class ScarInterstitialListener {

    /**
     * Replaced on each setLoadCallback call; while it is null, a load reaches only the handler.
     */
    public ScarLoadCallback loadCallback;
    public final ScarInterstitialAdHandler scarInterstitialAdHandler;
    public final AdListenerAdapter adListener = new AdListenerAdapter();

    public ScarInterstitialListener(ScarInterstitialAdHandler scarInterstitialAdHandler) {
        this.scarInterstitialAdHandler = scarInterstitialAdHandler;
    }

    final class AdListenerAdapter extends AdListener {

        @Override
        public final void onAdClicked() {
            scarInterstitialAdHandler.onAdClicked();
        }

        @Override
        public final void onAdClosed() {
            scarInterstitialAdHandler.onAdClosed();
        }

        @Override
        public final void onAdFailedToLoad(LoadAdError loadAdError) {
            // Only the handler hears about a failed load, receiving the numeric code and the
            // error's string form.
            scarInterstitialAdHandler.onAdFailedToLoad(loadAdError.getCode(), loadAdError.toString());
        }

        @Override
        public final void onAdLoaded() {
            scarInterstitialAdHandler.onAdLoaded();
            // The field is read once into a local so the null check and the call see the same
            // value, and the handler is told before the callback.
            ScarLoadCallback callback = loadCallback;
            if (callback != null) {
                callback.onAdLoaded();
            }
        }

        @Override
        public final void onAdOpened() {
            scarInterstitialAdHandler.onAdOpened();
        }
    }

    public final void setLoadCallback(ScarLoadCallback callback) {
        loadCallback = callback;
    }

    public final AdListenerAdapter getAdListener() {
        return adListener;
    }
}

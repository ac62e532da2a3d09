package ads;

import androidx.annotation.RecentlyNonNull;

import sdk.LoadedAd;

/**
 * Receives a loaded ad.
 */
public interface AdLoadCallback {

    /**
     * Called with the loaded result.
     */
    void onAdLoaded(@RecentlyNonNull LoadedAd consentForm);

}

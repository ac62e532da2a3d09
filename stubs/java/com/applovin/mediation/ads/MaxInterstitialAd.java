// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxInterstitialAd (not served): a load answers with an
// empty ad (or fails when the ad unit id is empty); showing a ready ad reports displayed, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
  private final String adUnitId;
  private MaxAdListener listener;
  private MaxAd ad;

  public MaxInterstitialAd(String adUnitId, Activity activity) {
    this.adUnitId = adUnitId;
  }

  public void setListener(MaxAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      MaxError error = MaxError.forAdUnitId(adUnitId);
      ad = error == null ? new MaxAd(MaxAdFormat.INTERSTITIAL, null) : null;
      if (listener == null) return;
      if (error != null) listener.onAdLoadFailed(adUnitId, error);
      else listener.onAdLoaded(ad);
    });
  }

  public boolean isReady() {
    return ad != null;
  }

  public void showAd() {
    MaxAd shown = ad;
    ad = null;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (listener == null) return;
      if (shown == null) {
        listener.onAdDisplayFailed(null, new MaxError(-24, "Ad is not ready"));
        return;
      }
      listener.onAdDisplayed(shown);
      listener.onAdHidden(shown);
    });
  }
}

// The stand-in's own base for its AppLovin MAX full-screen ads (MaxAppOpenAd, MaxInterstitialAd, MaxRewardedAd): a
// load answers with an empty ad (or fails when the ad unit id is empty); showing a ready ad reports displayed, then
// hidden.
package com.applovin.mediation.ads;

import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd<L extends MaxAdListener> {
  private final String adUnitId;
  private final MaxAdFormat format;
  L listener;
  private MaxAd ad;

  FullscreenAd(String adUnitId, MaxAdFormat format) {
    this.adUnitId = adUnitId;
    this.format = format;
  }

  public void setListener(L listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      MaxError error = MaxError.forAdUnitId(adUnitId);
      ad = error == null ? new MaxAd(format, null) : null;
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
      displayed(shown);
      listener.onAdHidden(shown);
    });
  }

  /** What a shown ad reports between displayed and hidden. */
  void displayed(MaxAd ad) {}
}

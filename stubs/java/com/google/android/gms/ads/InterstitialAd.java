// Stand-in for Google Mobile Ads' pre-v20 com.google.android.gms.ads.InterstitialAd (not served; Unity's SCAR
// adapter uses it): a load reports loaded (or failed when the ad unit id is empty); showing reports opened, then
// closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
  private String adUnitId;
  private AdListener adListener;
  private boolean loaded;

  public InterstitialAd(Context context) {
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public boolean isLoaded() {
    return loaded;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      // The real ad throws on an unset id; this stub only reports failure.
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      loaded = error == null;
      if (adListener == null) return;
      if (error != null) adListener.onAdFailedToLoad(error);
      else adListener.onAdLoaded();
    });
  }

  public void show() {
    loaded = false;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener == null) return;
      adListener.onAdOpened();
      adListener.onAdClosed();
    });
  }
}

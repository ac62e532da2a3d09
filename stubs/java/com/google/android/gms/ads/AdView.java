// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdView (not served): an empty banner view; a load
// reports loaded on the main thread, or failed when the ad unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private AdSize adSize;
  private String adUnitId;
  private AdListener adListener;

  public AdView(Context context) {
    super(context);
  }

  public void setAdSize(AdSize adSize) {
    this.adSize = adSize;
  }

  public String getAdUnitId() {
    return adUnitId;
  }

  public void setAdUnitId(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public AdListener getAdListener() {
    return adListener;
  }

  public void setAdListener(AdListener adListener) {
    this.adListener = adListener;
  }

  public void loadAd(AdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      // The real view throws when the size or id is unset; this stub does not.
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      if (adListener == null) return;
      if (error != null) adListener.onAdFailedToLoad(error);
      else adListener.onAdLoaded();
    });
  }
}

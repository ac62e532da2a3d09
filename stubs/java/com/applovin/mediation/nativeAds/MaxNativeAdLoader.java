// Stand-in for AppLovin MAX's com.applovin.mediation.nativeAds.MaxNativeAdLoader (not served): a load answers with
// an empty native ad in an empty view (or fails when the ad unit id is empty).
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
  private final String adUnitId;
  private final Context context;
  private MaxNativeAdListener listener;

  public MaxNativeAdLoader(String adUnitId, Context context) {
    this.adUnitId = adUnitId;
    this.context = context;
  }

  public void setNativeAdListener(MaxNativeAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      MaxError error = MaxError.forAdUnitId(adUnitId);
      if (listener == null) return;
      if (error != null) listener.onNativeAdLoadFailed(adUnitId, error);
      else listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd(MaxAdFormat.NATIVE, new MaxNativeAd()));
    });
  }

  /**
   * Does nothing in this stub; AppLovin's loader destroys the given ad.
   */
  public void destroy(MaxAd ad) {
  }
}

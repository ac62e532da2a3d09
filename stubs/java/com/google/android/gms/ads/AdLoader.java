// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (not served): loadAds answers with as many
// empty native ads as asked for, on the main thread, or one failure when the ad unit id is empty.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  private final String adUnitId;
  private final NativeAd.OnNativeAdLoadedListener nativeAdListener;
  private final AdListener adListener;

  private AdLoader(Builder builder) {
    this.adUnitId = builder.adUnitId;
    this.nativeAdListener = builder.nativeAdListener;
    this.adListener = builder.adListener;
  }

  public void loadAds(AdRequest request, int maxNumberOfAds) {
    new Handler(Looper.getMainLooper()).post(() -> {
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      if (error != null) {
        if (adListener != null) adListener.onAdFailedToLoad(error);
        return;
      }
      // Always delivers exactly maxNumberOfAds empty ads; the real loader may deliver fewer, and
      // at most five.
      for (int i = 0; i < maxNumberOfAds && nativeAdListener != null; i++) {
        nativeAdListener.onNativeAdLoaded(new NativeAd());
      }
    });
  }

  public static class Builder {
    private final String adUnitId;
    private NativeAd.OnNativeAdLoadedListener nativeAdListener;
    private AdListener adListener;

    public Builder(Context context, String adUnitId) {
      this.adUnitId = adUnitId;
    }

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      this.nativeAdListener = listener;
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      this.adListener = listener;
      return this;
    }

    public AdLoader build() {
      return new AdLoader(this);
    }
  }
}

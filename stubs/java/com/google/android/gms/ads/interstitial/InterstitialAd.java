// Stand-in for Google Mobile Ads' com.google.android.gms.ads.interstitial.InterstitialAd (not served): a load
// answers with an empty ad (or fails when the ad unit id is empty); showing it reports shown, then dismissed.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      if (error != null) callback.onAdFailedToLoad(error);
      else callback.onAdLoaded(new InterstitialAd());
    });
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback == null) return;
      // Here the ad is dismissed at once; the real ad waits for the user to close it.
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    });
  }
}

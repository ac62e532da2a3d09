// Stand-in for Google Mobile Ads' com.google.android.gms.ads.appopen.AppOpenAd (not served): a load answers with
// an empty ad (or fails when the ad unit id is empty); showing it reports shown, then dismissed.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class AppOpenAd {
  public static final int APP_OPEN_AD_ORIENTATION_PORTRAIT = 1;

  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdRequest request, int orientation,
      AppOpenAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      if (error != null) callback.onAdFailedToLoad(error);
      else callback.onAdLoaded(new AppOpenAd());
    });
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  /**
   * Reports shown and then dismissed at once, with no user action, unlike the SDK, where dismissal
   * follows the user closing the ad; with no callback set, nothing happens here.
   */
  public void show(Activity activity) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback == null) return;
      callback.onAdShowedFullScreenContent();
      callback.onAdDismissedFullScreenContent();
    });
  }

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
  }
}

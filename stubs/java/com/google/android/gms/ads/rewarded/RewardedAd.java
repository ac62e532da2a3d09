// Stand-in for Google Mobile Ads' com.google.android.gms.ads.rewarded.RewardedAd (not served): a load answers with
// an empty ad (or fails when the ad unit id is empty); showing it reports shown, the reward, then dismissed.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class RewardedAd {
  private FullScreenContentCallback fullScreenContentCallback;

  public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> {
      LoadAdError error = LoadAdError.forAdUnitId(adUnitId);
      if (error != null) callback.onAdFailedToLoad(error);
      else callback.onAdLoaded(new RewardedAd());
    });
  }

  public FullScreenContentCallback getFullScreenContentCallback() {
    return fullScreenContentCallback;
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity, OnUserEarnedRewardListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> {
      FullScreenContentCallback callback = fullScreenContentCallback;
      if (callback != null) callback.onAdShowedFullScreenContent();
      // Here every show gives a reward; the real ad gives one only when the user earns it.
      listener.onUserEarnedReward(new RewardItem() {});
      if (callback != null) callback.onAdDismissedFullScreenContent();
    });
  }
}

// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxRewardedAd (not served): one instance per ad unit id; a
// load answers with an empty ad (or fails when the ad unit id is empty); showing a ready ad reports displayed, the
// reward, then hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
  private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

  private final String adUnitId;
  private MaxRewardedAdListener listener;
  private MaxAd ad;

  private MaxRewardedAd(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
  }

  public void setListener(MaxRewardedAdListener listener) {
    this.listener = listener;
  }

  public void loadAd() {
    new Handler(Looper.getMainLooper()).post(() -> {
      MaxError error = MaxError.forAdUnitId(adUnitId);
      ad = error == null ? new MaxAd(MaxAdFormat.REWARDED, null) : null;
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
      listener.onUserRewarded(shown, new MaxReward());
      listener.onAdHidden(shown);
    });
  }
}

// Stand-in for AppLovin MAX's com.applovin.mediation.ads.MaxRewardedAd (not served): one instance per ad unit id,
// loading and showing as FullscreenAd; a shown ad reports the reward between displayed and hidden.
package com.applovin.mediation.ads;

import android.app.Activity;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd<MaxRewardedAdListener> {
  private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

  private MaxRewardedAd(String adUnitId) {
    super(adUnitId, MaxAdFormat.REWARDED);
  }

  public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
    return INSTANCES.computeIfAbsent(adUnitId, MaxRewardedAd::new);
  }

  @Override
  void displayed(MaxAd ad) {
    listener.onUserRewarded(ad, new MaxReward());
  }
}

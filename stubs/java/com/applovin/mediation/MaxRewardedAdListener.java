// Stand-in for AppLovin MAX's com.applovin.mediation.MaxRewardedAdListener (not served).
package com.applovin.mediation;

public interface MaxRewardedAdListener extends MaxAdListener {
  void onUserRewarded(MaxAd ad, MaxReward reward);

  void onRewardedVideoStarted(MaxAd ad);

  void onRewardedVideoCompleted(MaxAd ad);
}
